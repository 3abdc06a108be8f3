package br.com.lanlelin.jaya.vagas.domain.usingcases

import br.com.lanlelin.jaya.vagas.domain.repository.RecentsRepository
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Os termos buscados por último. Cada chamada vai ao banco ao ser assinada: assine fora da main
 * thread.
 */
class RecentsUseCase(private val recentsRepository: RecentsRepository) {

    /**
     * O mais recente primeiro.
     */
    fun getRecents(): Single<List<String>> =
        Single.fromCallable { recentsRepository.getRecentSearches() }

    fun addRecent(term: String): Completable =
        Completable.fromAction { recentsRepository.addRecentSearch(term) }

    fun clearRecents(): Completable =
        Completable.fromAction { recentsRepository.deleteRecentSearches() }
}
