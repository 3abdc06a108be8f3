package br.com.lanlelin.jaya.vagas.domain.repository

/**
 * Os termos buscados por último, guardados no aparelho. As chamadas vão ao banco: fora da main
 * thread.
 */
interface RecentsRepository {

    /**
     * O mais recente primeiro.
     */
    fun getRecentSearches(): List<String>

    fun addRecentSearch(term: String)

    fun deleteRecentSearches()
}
