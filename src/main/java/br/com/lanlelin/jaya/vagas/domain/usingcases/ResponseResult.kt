package br.com.lanlelin.jaya.vagas.domain.usingcases

import response.ErrorResponse
import retrofit2.Response

/**
 * O que os casos de uso entregam: success aplicado ao corpo de uma resposta 2xx, ou um
 * ErrorResponse com o código e a mensagem HTTP.
 */
internal fun <T> Response<T>.toResult(success: (T?) -> Any): Any =
    if (isSuccessful) success(body()) else ErrorResponse(code(), message())
