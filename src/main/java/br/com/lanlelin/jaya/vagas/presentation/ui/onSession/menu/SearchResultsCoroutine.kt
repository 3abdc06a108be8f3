package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.menu

import androidx.fragment.app.FragmentManager
import br.com.lanlelin.jaya.vagas.datasource.model.Job
import cards.CardTypeView
import navigationTab.MenuItemModel

/**
 * Opens the job's details in the container of the current page; the callback runs when the
 * details are closed. Returns the back stack entry id of the transaction.
 */
suspend fun searchResultsCoroutine(
    job: Job,
    menuItemTab: MenuItemModel,
    cardViews: CardTypeView,
    fragmentManager: FragmentManager,
    menuFragment: MenuFragment,
    containerId: Int,
    transactionTag: String,
    callback: () -> Unit
): Int {
    return RecommendationsTabLambda(
        job,
        menuItemTab,
        cardViews,
        fragmentManager,
        menuFragment,
        containerId,
        transactionTag,
        callback
    )()
}
