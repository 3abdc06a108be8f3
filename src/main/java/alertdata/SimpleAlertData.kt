package alertdata

import br.com.lanlelin.jaya.vagas.presentation.ui.common.alerts.base.AlertListener

/**
 * Data of an alert whose texts are given by the caller.
 */
class SimpleAlertData(alertListener: AlertListener? = null) : AlertData(alertListener)
