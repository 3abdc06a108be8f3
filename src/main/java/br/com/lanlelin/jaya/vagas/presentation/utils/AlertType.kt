/*
 * Lists the informative alerts as title and message string resources. Unlike AlertMessages, they
 * carry no button labels.
 */
package br.com.lanlelin.jaya.vagas.presentation.utils

import androidx.annotation.StringRes
import br.com.lanlelin.jaya.vagas.R

/**
 * Kinds of the informative alerts, each with its title and message.
 */
enum class AlertType(@StringRes val title: Int, @StringRes val message: Int) {
    ERROR_SERVER(R.string.alert_error_server_title, R.string.alert_error_server_message),
    ERROR_CONNECTION_OR_SERVER(R.string.alert_error_connection_or_server_title, R.string.alert_error_connection_or_server_message),
    ERROR_GENERIC(R.string.alert_error_generic_title, R.string.alert_error_generic_message),
    /**
     * The only kind here that is not an error alert.
     */
    TAP_JACKING_DETECTED(R.string.alert_tap_jacking_title, R.string.alert_tap_jacking_message)
}
