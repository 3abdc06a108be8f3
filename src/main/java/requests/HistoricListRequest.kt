package requests

/**
 * Pede uma página do histórico de candidaturas do usuário.
 */
class HistoricListRequest(
    val token: String,
    val userId: Int,
    val page: Int
)
