package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.menu

import br.com.lanlelin.jaya.vagas.presentation.ui.common.alerts.base.AlertListener

/**
 * The incomplete-curriculum alert: its positive button opens the curriculum.
 */
class AlertCallback(private val menuPresenter: MenuPresenter) : AlertListener {

    override fun onPositiveButtonClick() {
        menuPresenter.menuView?.openCurriculumWebView()
    }
}
