package response

/**
 * Cria a resposta entregue aos subscribers a partir do item recebido; um item nulo dá null.
 */
abstract class ResponseCreator<T> {

    abstract fun createResponse(item: T?): Any?
}
