package alerts

import alertdata.AlertData
import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import br.com.lanlelin.jaya.vagas.R
import br.com.lanlelin.jaya.vagas.presentation.ui.common.alerts.base.AlertListener

/**
 * Shows an alert of the given type (its title and message) as a dialog fragment. A blocking alert
 * can't be dismissed by back or by touching outside; a single-button alert has only its OK button.
 * The type and flags live in the arguments, so a recreated dialog shows the same alert; the buttons
 * report to the listener, else to alertData's listener, else to the activity when it is one.
 */
class AlertDialogFragment() : DialogFragment() {

    private var listener: AlertListener? = null
    private var alertData: AlertData? = null

    constructor(
        listener: AlertListener?,
        type: AlertType,
        alertData: AlertData?,
        blocking: Boolean,
        singleButton: Boolean,
    ) : this() {
        this.listener = listener
        this.alertData = alertData
        arguments = Bundle().apply {
            putString(ARG_TYPE, type.name)
            putBoolean(ARG_BLOCKING, blocking)
            putBoolean(ARG_SINGLE_BUTTON, singleButton)
        }
    }

    private val alertListener: AlertListener?
        get() = listener ?: alertData?.alertListener ?: activity as? AlertListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = !requireArguments().getBoolean(ARG_BLOCKING)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = requireArguments()
        val type = AlertType.valueOf(arguments.getString(ARG_TYPE) ?: AlertType.ERROR_GENERIC.name)
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(type.title)
            .setMessage(type.message)
            .setPositiveButton(R.string.alert_button_ok) { _, _ -> alertListener?.onPositiveButtonClick() }
        if (!arguments.getBoolean(ARG_SINGLE_BUTTON)) {
            builder.setNegativeButton(android.R.string.cancel) { _, _ -> alertListener?.onNegativeButtonClick() }
        }
        return builder.create().apply { setCanceledOnTouchOutside(!arguments.getBoolean(ARG_BLOCKING)) }
    }

    private companion object {
        const val ARG_TYPE = "alertType"
        const val ARG_BLOCKING = "blocking"
        const val ARG_SINGLE_BUTTON = "singleButton"
    }
}
