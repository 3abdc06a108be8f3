package messaging

import br.com.lanlelin.jaya.network.handlers.UrlHandler

/**
 * The app screens a notification link can open, each with the URL words that point to it.
 */
enum class AppRoutes(val terms: List<String>) {
    JOB_DETAIL(listOf("vaga", "v")),
    OPENINGS_AFFILIATES(listOf("vagas", "afiliadas")),
    RECOMMENDATIONS(listOf("recomendacoes", "recomendadas")),
    SEARCH_RESULTS(listOf("busca", "pesquisa", "resultados")),
    HOME(listOf("home", "inicio")),
    MY_RESUME(listOf("curriculo", "meu-curriculo")),
    HELP_CENTER(listOf("ajuda", "ajuda-candidatos")),
    HELP_ARTICLE(listOf("kb", "articles", "artigo")),
    EXTERNAL_SITE(emptyList());

    companion object {
        /**
         * The route whose words are most similar to the URL's words (cosine similarity through
         * UrlHandler). The first route wins a tie; no similarity at all gives EXTERNAL_SITE.
         */
        fun findMostSimilarRoute(url: String): AppRoutes {
            val urlWords = UrlHandler.parseUrlWords(url)
            var bestRoute = EXTERNAL_SITE
            var bestScore = 0.0
            for (route in entries) {
                val score = UrlHandler.computeSimilarity(urlWords, route.terms)
                if (score > bestScore) {
                    bestScore = score
                    bestRoute = route
                }
            }
            return bestRoute
        }
    }
}
