/*
 * Opens a SearchDetailsFragment for a job in the given container after a 100 ms pause and routes
 * the "recomendados" fragment result to a callback supplied by the caller. invoke is a suspend
 * function because of the delay. It registers the result listener before committing the replace
 * and returns the value of commit.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.menu

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import br.com.lanlelin.jaya.vagas.R
import br.com.lanlelin.jaya.vagas.datasource.model.Job
import br.com.lanlelin.jaya.vagas.presentation.ui.common.search.details.SearchDetailsFragment
import cards.CardTypeView
import kotlinx.coroutines.delay
import navigation.MenuItemModel

class RecommendationsTabLambda(
    private val job: Job,
    private val menuItemTab: MenuItemModel,
    private val cardViews: CardTypeView,
    private val fragmentManager: FragmentManager,
    private val menuFragment: MenuFragment,
    private val containerId: Int,
    private val transactionTag: String,
    private val callback: () -> Unit
) {
    suspend operator fun invoke(): Int {
        delay(100)
        val searchDetailsFragment = SearchDetailsFragment.newInstance(
            job,
            menuItemTab,
            cardViews,
            false,
            true
        )
        // The listener is bound to MenuFragment's view lifecycle, so it is removed when that view
        // is destroyed. Registering again under the same key replaces the earlier listener.
        fragmentManager.setFragmentResultListener(
            "recomendados",
            menuFragment.viewLifecycleOwner
        ) { requestKey, bundle ->
            onRecommendationsResult(callback, requestKey, bundle)
        }
        // The four animations are enter, exit, pop-enter and pop-exit. Because the transaction is
        // added to the back stack, commit returns that entry's back-stack id.
        return fragmentManager.beginTransaction().setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )
            .replace(containerId, searchDetailsFragment, transactionTag)
            .addToBackStack(null)
            .commit()
    }

    companion object {
        /**
         * The bundle is ignored. The callback runs only when the key equals "recomendados", the
         * same key the listener above is registered under.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun onRecommendationsResult(callback: () -> Unit, requestKey: String, bundle: Bundle) {
            if (requestKey == "recomendados") {
                callback()
            }
        }
    }
}
