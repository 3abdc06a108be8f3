/*
 * Declares the calls the menu's presenter and pages make on the menu screen: opening search
 * results in a container, keeping and reading a search link and its source, selecting tabs,
 * setting filters and the background, and the curriculum alert. Only showAlert has a body.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.menu

import br.com.lanlelin.jaya.vagas.datasource.model.Filter
import br.com.lanlelin.jaya.vagas.datasource.model.Job
import br.com.lanlelin.jaya.vagas.presentation.ui.base.BaseView
import br.com.lanlelin.jaya.vagas.presentation.utils.AlertMessages
import cards.CardTypeView
import navigationTab.MenuItemModel

/**
 * The menu as its presenter and pages drive it.
 */
interface MenuNavigator : BaseView {
    /**
     * The job, card type, transaction tag, container id and callback all pass to the
     * implementation, which decides when the callback runs.
     */
    fun callSearchResultsFragment(job: Job, cardViews: CardTypeView, transactionTag: String, containerId: Int, callback: () -> Unit)

    fun getSearchResultsByLink(): String

    fun getSourceResultsByLink(): Int

    fun openCurriculumWebView()

    fun setAlertCurriculum()

    fun setCurrentItem(itemTab: MenuItemModel)

    fun setCurrentTabItem(menuItem: MenuItemModel)

    fun setDefaultBackgroundResource(intRes: Int)

    fun setFilter(filter: Filter)

    fun setSearchResultsByLink(opportunity: String)

    /**
     * The incomplete-curriculum alert, whose positive button opens the curriculum.
     */
    fun showAlert(alertCallback: AlertCallback, alertMessages: AlertMessages) {
        // The AlertCallback's positive button reaches back through the presenter's menuView to
        // openCurriculumWebView.
        showErrorAlert(alertCallback, alertMessages)
    }
}
