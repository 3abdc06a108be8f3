package br.com.lanlelin.jaya.vagas.domain.usingcases

import br.com.lanlelin.jaya.vagas.domain.repository.HistoryRepository
import io.reactivex.Single

/**
 * O andamento de uma candidatura.
 */
class StatusUseCase(private val historyRepository: HistoryRepository) {

    /**
     * Emite um HistoricStatus ou um ErrorResponse.
     */
    fun getHistoricStatus(token: String, historicId: Int): Single<Any> =
        historyRepository.getHistoricStatus(token, historicId).map { response ->
            response.toResult { it!! }
        }
}
