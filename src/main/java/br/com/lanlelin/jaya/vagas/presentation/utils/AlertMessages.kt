/*
 * Pairs each alert that offers an action with four string resources: its title, its message, and
 * the labels of its positive and negative buttons.
 */
package br.com.lanlelin.jaya.vagas.presentation.utils

import androidx.annotation.StringRes
import br.com.lanlelin.jaya.vagas.R

/**
 * Messages of the alerts that offer an action (retry, complete the curriculum).
 */
enum class AlertMessages(
    @StringRes val title: Int,
    @StringRes val message: Int,
    @StringRes val positiveButton: Int,
    @StringRes val negativeButton: Int
) {
    /**
     * The two error alerts share the try-again and cancel button labels.
     */
    ERROR_CONNECTION(R.string.alert_error_connection_title, R.string.alert_error_connection_message, R.string.alert_button_try_again, R.string.alert_button_cancel),
    ERROR_REQUEST(R.string.alert_error_request_title, R.string.alert_error_request_message, R.string.alert_button_try_again, R.string.alert_button_cancel),
    /**
     * Its buttons read complete curriculum and not now instead of retry and cancel.
     */
    CURRICULUM_INCOMPLETE(R.string.alert_curriculum_incomplete_title, R.string.alert_curriculum_incomplete_message, R.string.alert_button_complete_curriculum, R.string.alert_button_not_now)
}
