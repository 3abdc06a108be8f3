/*
 * Reads and writes the recent search terms through RecentsUseCase. getRecents hands its Single to
 * the base class's addNewSingleDisposable, and an error reaches the callback as an empty list.
 * addRecent and resetRecentSearches start completables on the io scheduler without keeping them,
 * and their errors are swallowed by onErrorComplete.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.common.search.search

import br.com.lanlelin.jaya.vagas.domain.usingcases.RecentsUseCase
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.session.SessionBasePresenter
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import session.SessionManager

/**
 * The search tab's recent searches: kept in the local database, shown newest first, cleared when
 * the user logs out.
 */
class SearchPresenter(
    private val recentsUseCase: RecentsUseCase,
    @Suppress("unused") session: SessionManager
) : SessionBasePresenter() {

    fun getRecents(onRecents: (List<String>) -> Unit) {
        addNewSingleDisposable(recentsUseCase.getRecents()) {
            object : DisposableSingleObserver<List<String>>() {
                override fun onSuccess(recents: List<String>) = onRecents(recents)

                override fun onError(e: Throwable) = onRecents(emptyList())
            }
        }
    }

    fun addRecent(term: String) {
        // A term of only spaces stores nothing.
        if (term.isBlank()) return
        recentsUseCase.addRecent(term).subscribeOn(Schedulers.io()).onErrorComplete().subscribe()
    }

    fun resetRecentSearches() {
        recentsUseCase.clearRecents().subscribeOn(Schedulers.io()).onErrorComplete().subscribe()
    }
}
