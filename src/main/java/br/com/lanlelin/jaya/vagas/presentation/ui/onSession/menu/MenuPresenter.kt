/*
 * Presenter for the menu screen. It keeps the current search Filter, holds the attached view as a
 * MenuNavigator between onTakeView and detachView, and can raise the incomplete-curriculum alert
 * through that view.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.menu

import br.com.lanlelin.jaya.vagas.datasource.model.Filter
import br.com.lanlelin.jaya.vagas.presentation.ui.base.BaseView
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.session.SessionBasePresenter
import br.com.lanlelin.jaya.vagas.presentation.utils.AlertMessages

class MenuPresenter: SessionBasePresenter(), MenuPresenterContract {
    var menuView: MenuNavigator? = null
    private var filter: Filter = Filter()
    private val alertCallback = AlertCallback(this)

    override fun getFilter(): Filter { return filter }

    override fun setFilter(filter: Filter) { this.filter = filter }

    /**
     * The alert is raised only when checkAfterLPostulation is false, a session is logged in and
     * the user's cvCompleted is not true. A null user or a null cvCompleted counts as incomplete.
     * If menuView is null, the view calls are skipped but the analytics event is still sent.
     */
    override fun buildAlertCurriculum(checkAfterLPostulation: Boolean) {
        if (!checkAfterLPostulation) {
            if (sessionManager.isLogged()) {
                if (sessionManager.getUser()?.cvCompleted != true) {
                    menuView?.showAlert(alertCallback, AlertMessages.CURRICULUM_INCOMPLETE)
                    firebaseAnalyticsManager.sendCurriculumAlertView()
                    menuView?.setAlertCurriculum()
                }
            }
        }
    }

    override fun checkValidFilter(): Boolean {
        return filter.isEmpty()
    }

    override fun detachView() {
        // The view reference is cleared before the base detach runs, so later view calls from this
        // presenter become no-ops.
        menuView = null
        super.detachView()
    }

    override fun onTakeView(view: BaseView) {
        super.onTakeView(view)
        // A view that is not a MenuNavigator makes this cast throw ClassCastException after the
        // base class has already taken the view.
        menuView = view as MenuNavigator
    }
}
