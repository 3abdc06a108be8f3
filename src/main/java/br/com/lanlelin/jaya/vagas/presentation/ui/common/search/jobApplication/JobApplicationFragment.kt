/*
 * Shows a full-screen job application result message as Compose content and reacts to its buttons.
 * onCreateView first fills the plain JobApplicationViewModel from the saved state or, failing
 * that, the fragment arguments, and then hosts JobApplicationContent, which receives this fragment
 * and its view. onButtonClick chooses an action from the button type and the current message type:
 * posting a fragment result and popping back, finishing the host, opening a browser or web view,
 * or sharing by email. The host activity's background takes the message header colour on resume
 * and returns to the primary colour after any click and on destroy. onSaveInstanceState writes the
 * same keys that getData reads back.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.common.search.jobApplication

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import br.com.lanlelin.jaya.network.handlers.UrlHandler
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.buttons.ButtonClickListener
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.buttons.ButtonType
import br.com.lanlelin.jaya.vagas.presentation.ui.common.links.WebLink
import br.com.lanlelin.jaya.vagas.presentation.ui.common.links.WebViewPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.common.links.WebViewPresenterImpl
import br.com.lanlelin.jaya.vagas.presentation.ui.common.search.details.SearchDetailActivity
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.session.SessionActivity
import br.com.lanlelin.jaya.vagas.presentation.utils.ExternalIntentUtils
import com.google.gson.Gson
import designsystem.LocalVagasDesignSystem
import extensions.getParcelableCompat
import app.bridge.NotificationType
import org.koin.android.ext.android.inject
import org.koin.java.KoinJavaComponent
import session.FirebaseAnalyticsManager

/**
 * Acts as the ButtonClickListener whose onButtonClick decides what each button press does for the
 * current message type.
 */
class JobApplicationFragment : Fragment(), ButtonClickListener {

    /**
     * Set only by the INCOMPATIBLE_PROFILE_N4 GO_TO action. While it is true, onResume skips the
     * header tint, so returning from the web view keeps the primary colour.
     */
    private var stopChangeBgColor = false

    /**
     * Bundle keys shared by the arguments and the saved state. JOB_APPLICATION_JOB_DATA holds a
     * JSON string in the arguments but a Parcelable in the saved state, so getData reads it
     * differently on each path.
     */
    companion object {
        const val JOB_APPLICATION_TYPE_BUNDLE = "jobApplicationType"
        const val JOB_APPLICATION_IMAGE_URL = "jobApplicationImageUrl"
        const val JOB_APPLICATION_INCOMPATIBLE_LIST = "jobApplicationIncompatibleList"
        const val JOB_APPLICATION_ERROR_MESSAGE = "jobApplicationErrorMessage"
        const val JOB_APPLICATION_USER_NAME = "jobApplicationUserName"
        const val JOB_APPLICATION_JOB_DATA = "jobApplcationData"
        const val JOB_APPLICATION_APPLIED_IN_A_RECOMMENDATION =
            "isARecommendationOnAnAppliedJob"
    }


    /**
     * Created with the fragment instance instead of coming from a provider. A recreated fragment
     * therefore starts with fresh values and depends on onSaveInstanceState and getData to restore
     * them.
     */
    internal var viewModel: JobApplicationViewModel =
        JobApplicationViewModel()

    /**
     * Both dependencies are resolved lazily through Koin on first use. The presenter is looked up
     * by its implementation class.
     */
    private val webViewPresenter: WebViewPresenter by KoinJavaComponent.inject(
        WebViewPresenterImpl::class.java
    )
    private val firebaseAnalyticsManager: FirebaseAnalyticsManager by inject()

    /**
     * Only SessionActivity and SearchDetailActivity hosts are tinted, and any other host is left
     * unchanged. With isResuming true the colour comes from the current messageType's headerColor,
     * so messageType must already be set; otherwise the design system primary colour is used.
     */
    private fun backgroundColorHandler(isResuming: Boolean) {
        if (isResuming) when (activity) {
            is SessionActivity -> (activity as SessionActivity).setBackgroundColor(viewModel.messageType.headerColor.toArgb())
            is SearchDetailActivity -> (activity as SearchDetailActivity).setBackgroundColor(
                viewModel.messageType.headerColor.toArgb()
            )
        } else {
            when (activity) {
                is SessionActivity -> (activity as SessionActivity).setBackgroundColor(
                    LocalVagasDesignSystem.colors.applicationColorScheme.primary.toArgb()
                )
                is SearchDetailActivity -> (activity as SearchDetailActivity).setBackgroundColor(
                    LocalVagasDesignSystem.colors.applicationColorScheme.primary.toArgb()
                )
            }
        }
    }


    /**
     * Posts a result under "backToSearchDetailsListener" carrying "backToResultsAction". GO_TO
     * actions that pop back pass true, while CONFIRM and onDestroy pass false.
     */
    private fun callBackListener(backToResults: Boolean = false) {
        val result = Bundle()
        result.putBoolean("backToResultsAction", backToResults)
        parentFragmentManager.setFragmentResult("backToSearchDetailsListener", result)
    }


    /**
     * Saved state takes priority over arguments. In the saved branch each key that is present is
     * read with !!, because onSaveInstanceState writes every key, and absent keys get defaults.
     * messageType is assigned before needASimpleBackButton because shouldRenameBlueButton reads
     * it, and jobData is assigned before the flag because the flag is stored on that object.
     */
    private fun getData(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            viewModel.messageType =
                if (savedInstanceState.containsKey(JOB_APPLICATION_TYPE_BUNDLE))
                    (if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
                        savedInstanceState.getSerializable(
                            JOB_APPLICATION_TYPE_BUNDLE,
                            JobApplicationMessageType::class.java
                        )
                    else
                        savedInstanceState.getSerializable(JOB_APPLICATION_TYPE_BUNDLE) as? JobApplicationMessageType)!!
                else JobApplicationMessageType.UNAVAILABLE_JOB_N1
            viewModel.imageUrl =
                if (savedInstanceState.containsKey(JOB_APPLICATION_IMAGE_URL))
                    savedInstanceState.getString(JOB_APPLICATION_IMAGE_URL)
                else
                    String()

            viewModel.incompatibleList =
                if (savedInstanceState.containsKey(JOB_APPLICATION_INCOMPATIBLE_LIST))
                    savedInstanceState.getStringArrayList(JOB_APPLICATION_INCOMPATIBLE_LIST)!!
                else
                    arrayListOf()

            viewModel.messageContent =
                if (savedInstanceState.containsKey(JOB_APPLICATION_ERROR_MESSAGE))
                    savedInstanceState.getString(JOB_APPLICATION_ERROR_MESSAGE)!!
                else
                    String()

            viewModel.userName =
                if (savedInstanceState.containsKey(JOB_APPLICATION_USER_NAME))
                    savedInstanceState.getString(JOB_APPLICATION_USER_NAME)!!
                else
                    String()

            viewModel.jobData =
                if (savedInstanceState.containsKey(JOB_APPLICATION_JOB_DATA))
                    savedInstanceState.getParcelableCompat(
                        JOB_APPLICATION_JOB_DATA,
                        JobApplicationShareDetails::class.java
                    )!!
                else
                    JobApplicationShareDetails()

            // The saved flag was already filtered by shouldRenameBlueButton, and messageType is
            // restored first, so filtering it again leaves it unchanged. For example, a saved true
            // means the type is neither N4 nor N5, so it stays true.
            viewModel.jobData.needASimpleBackButton =
                if (savedInstanceState.containsKey(JOB_APPLICATION_APPLIED_IN_A_RECOMMENDATION))
                    shouldRenameBlueButton(
                        savedInstanceState.getBoolean(
                            JOB_APPLICATION_APPLIED_IN_A_RECOMMENDATION
                        )
                    )
                else
                    false

        } else {
            // With no saved state and no arguments nothing is assigned, and the view model keeps
            // its initial values.
            arguments?.let {
                viewModel.messageType = (if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
                    it.getSerializable(JOB_APPLICATION_TYPE_BUNDLE, JobApplicationMessageType::class.java)
                else
                    it.getSerializable(JOB_APPLICATION_TYPE_BUNDLE) as? JobApplicationMessageType)
                    ?: JobApplicationMessageType.UNAVAILABLE_JOB_N1
                viewModel.imageUrl = it.getString(JOB_APPLICATION_IMAGE_URL).orEmpty()
                viewModel.incompatibleList =
                    it.getStringArrayList(JOB_APPLICATION_INCOMPATIBLE_LIST) ?: arrayListOf()
                viewModel.messageContent = it.getString(JOB_APPLICATION_ERROR_MESSAGE).orEmpty()
                viewModel.userName = it.getString(JOB_APPLICATION_USER_NAME).orEmpty()
                // A missing or empty string skips Gson and yields a default
                // JobApplicationShareDetails.
                val json = (if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
                    it.getSerializable(JOB_APPLICATION_JOB_DATA, String::class.java)
                else
                    it.getSerializable(JOB_APPLICATION_JOB_DATA) as? String).orEmpty()
                viewModel.jobData =
                    if (json.isNotEmpty()) Gson().fromJson(
                        json,
                        JobApplicationShareDetails::class.java
                    )
                    else
                        JobApplicationShareDetails()
                // A missing key counts as false, so no simple back button is requested.
                viewModel.jobData.needASimpleBackButton =
                    shouldRenameBlueButton(
                        it.getBoolean(
                            JOB_APPLICATION_APPLIED_IN_A_RECOMMENDATION,
                            false
                        )
                    )

            }
        }

    }

    /**
     * True only for a recommendation whose message is neither INCOMPATIBLE_PROFILE_N4 nor
     * IMPOSSIBLE_JOB_N5. For example, true with APPLIED_JOB gives true, true with
     * IMPOSSIBLE_JOB_N5 gives false, and false always gives false.
     */
    private fun shouldRenameBlueButton(isARecommendation: Boolean): Boolean = isARecommendation && !listOf(
        JobApplicationMessageType.INCOMPATIBLE_PROFILE_N4,
        JobApplicationMessageType.IMPOSSIBLE_JOB_N5
    ).contains(viewModel.messageType)

    override fun onButtonClick(buttonType: ButtonType, buttonLabel: String) {
        when (buttonType) {
            ButtonType.CONFIRM -> {
                when (viewModel.messageType) {
                    JobApplicationMessageType.IMPOSSIBLE_JOB_N5 -> {
                        // The listing address is built from the job id with a "v" prefix and
                        // opened outside the app. This branch pops nothing, so the message stays
                        // on screen.
                        val url = "https://www.jobboard.example/listings/v${viewModel.jobData.id}"
                        context?.let {
                            ExternalIntentUtils.openInExternalBrowser(url, it)
                        }
                    }
                    else -> {
                        // With the recommendation source an OPEN_SEARCH_VIEW broadcast is also sent
                        // before the result is posted and this fragment is popped.
                        if (viewModel.jobData.source == UrlHandler.DEFAULT_RECOMMENDATION_JOB_SOURCE) {
                            val actionIntent = Intent(NotificationType.OPEN_SEARCH_VIEW.typeId)
                            context?.sendBroadcast(actionIntent)
                        }
                        // CONFIRM reports backToResults as false, unlike the GO_TO fallback
                        // further down, which reports true.
                        callBackListener()
                        parentFragmentManager.popBackStack()
                    }
                }
            }
            ButtonType.GO_TO -> {
                when (viewModel.messageType) {
                    JobApplicationMessageType.APPLIED_JOB -> {
                        val parentActivity = activity
                        // From a search detail screen the whole activity is closed. Otherwise the
                        // result asks the parent to go back to the results before this fragment is
                        // popped.
                        if (parentActivity is SearchDetailActivity) {
                            parentActivity.finish()
                        } else {
                            callBackListener(true)
                            parentFragmentManager.popBackStack()
                        }
                    }
                    JobApplicationMessageType.INCOMPATIBLE_PROFILE_N4 -> {
                        webViewPresenter.openWebView(
                            WebLink.CURRICULUM,
                            this.context
                        )
                        // Suppresses the header tint on later resumes only when the host is
                        // SearchDetailActivity.
                        stopChangeBgColor = activity is SearchDetailActivity
                    }
                    JobApplicationMessageType.IMPOSSIBLE_JOB_N5 -> {
                        // The analytics event is sent before the share, even when context is null
                        // and no email intent starts.
                        firebaseAnalyticsManager.sendTouchSendEmail()
                        context?.let {
                            ExternalIntentUtils.shareWithEmail(viewModel.jobData, it)
                        }
                    }
                    else -> {
                        // Follows the same broadcast rule as the CONFIRM fallback, but the posted
                        // result carries true.
                        if (viewModel.jobData.source == UrlHandler.DEFAULT_RECOMMENDATION_JOB_SOURCE) {
                            val actionIntent = Intent(NotificationType.OPEN_SEARCH_VIEW.typeId)
                            context?.sendBroadcast(actionIntent)
                        }
                        callBackListener(true)
                        parentFragmentManager.popBackStack()
                    }
                }
            }
            else -> {
            }
        }
        // Runs after every branch, including unhandled button types, so the host background
        // returns to the primary colour even when the fragment stays shown.
        backgroundColorHandler(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run before setContent so the composition reads a filled view model.
        getData(savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                JobApplicationContent(
                    jobApplicationFragment = this@JobApplicationFragment,
                    composeView = this
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posts a false result on every destroy, including after a button has already posted one,
        // and then resets the host background.
        callBackListener()
        backgroundColorHandler(false)
    }

    override fun onResume() {
        super.onResume()
        if (!stopChangeBgColor) backgroundColorHandler(true)
    }

    /**
     * Writes every key that getData's saved branch expects, so its !! reads find a value. jobData
     * is stored here as a Parcelable instead of the JSON string used in the arguments.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(JOB_APPLICATION_TYPE_BUNDLE, viewModel.messageType)
        outState.putString(JOB_APPLICATION_IMAGE_URL, viewModel.imageUrl)
        outState.putStringArrayList(JOB_APPLICATION_INCOMPATIBLE_LIST, viewModel.incompatibleList)
        outState.putString(JOB_APPLICATION_ERROR_MESSAGE, viewModel.messageContent)
        outState.putString(JOB_APPLICATION_USER_NAME, viewModel.userName)
        outState.putParcelable(JOB_APPLICATION_JOB_DATA, viewModel.jobData)
        outState.putBoolean(
            JOB_APPLICATION_APPLIED_IN_A_RECOMMENDATION,
            viewModel.jobData.needASimpleBackButton
        )
        super.onSaveInstanceState(outState)
    }
}
