package responses

import br.com.lanlelin.jaya.vagas.datasource.model.Job

/**
 * As vagas recomendadas para o usuário, na ordem da API (a primeira é a vaga do dia).
 */
class RecommendationsResponse(val jobs: List<Job>)
