package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.recommendations

interface RecommendationsPresenterContract {
    /**
     * Shows the recommendations kept in memory, or fetches them when there are none or a reload is
     * asked for.
     */
    fun getRecommendations(mustReloadData: Boolean = false)
}
