package responses

import br.com.lanlelin.jaya.vagas.datasource.model.Job

/**
 * Uma página de resultados de busca; total conta as vagas de todas as páginas.
 */
class SearchResultsResponse(
    val jobs: List<Job>,
    val total: Int,
    val page: Int
)
