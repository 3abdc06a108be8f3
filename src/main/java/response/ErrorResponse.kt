package response

/**
 * Uma resposta da API fora de 2xx: o código HTTP e a descrição do erro.
 */
class ErrorResponse(
    val statusCode: Int,
    val errorDescription: String
)
