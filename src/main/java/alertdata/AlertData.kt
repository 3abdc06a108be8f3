package alertdata

import br.com.lanlelin.jaya.vagas.presentation.ui.common.alerts.base.AlertListener

/**
 * What an alert reports its button taps to.
 */
open class AlertData(val alertListener: AlertListener? = null)
