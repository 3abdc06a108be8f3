package app.bridge

import br.com.lanlelin.jaya.vagas.presentation.ui.base.BaseView
import br.com.lanlelin.jaya.vagas.presentation.ui.base.BasePresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.base.baseSession.SessionAlertView
import br.com.lanlelin.jaya.vagas.presentation.ui.common.alerts.base.AlertListener
import br.com.lanlelin.jaya.vagas.presentation.utils.AlertType
import response.ErrorResponse
import com.google.gson.JsonSyntaxException
import messages.AlertMessages
import io.reactivex.observers.DisposableSingleObserver
import retrofit2.Response
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

/**
 * Observer DisposableSingleObserver que implementa a tratativa padrão de erro
 */
open class RetrofitResponseObserver(private val baseView: BaseView?,
                                    @Suppress("unused") private val basePresenter: BasePresenter,
                                    private val alertListener: AlertListener?) : DisposableSingleObserver<Response<Any>>() {

    /**
     * A 2xx response does nothing here. For any other status, the code and message are built into
     * an ErrorResponse and passed on.
     */
    override fun onSuccess(response: Response<Any>) {
        val statusCode = response.code()
        if (!response.isSuccessful) {
            val responseMessage = response.message()
            handleFailedResponse(ErrorResponse(statusCode, responseMessage))
        }
    }

    /**
     * Each branch hides the overlay progress before the alert, so the spinner does not stay over
     * the alert.
     */
    fun handleErrorResponse(e: Throwable) {
        when {
            e is JsonSyntaxException || e is UnknownHostException -> {
                // Tratamento para erro relacionado ao JSON ou host desconhecido
                baseView?.apply {
                    hideOverlayProgressView()
                    showAlert(type = AlertType.ERROR_SERVER)
                }
            }
            e is SocketTimeoutException || e is TimeoutException -> {
                // Tratamento para erro de tempo de conexão - TimeoutException
                baseView?.apply {
                    hideOverlayProgressView()
                    showAlert(type = AlertType.ERROR_CONNECTION_OR_SERVER)
                }
            }
            else -> {
                // Demais erros
                baseView?.apply {
                    hideOverlayProgressView()
                    showAlert(type = AlertType.ERROR_GENERIC)
                }
            }
        }
    }

    /**
     * Status mapping is the same as in ErrorHandlingSingleObserver, without logging. The progress
     * overlay is hidden first, and unmatched codes show nothing else.
     */
    open fun handleFailedResponse(errorBody: ErrorResponse) {
        baseView?.hideOverlayProgressView()
        when (errorBody.statusCode) {
            in 300..400 -> {
                // Tratamento para ser chamado em caso de falhas não tratadas
                baseView?.apply {
                    showErrorAlert(alertListener = alertListener,
                            alertMessages = AlertMessages.ERROR_REQUEST)
                }
            }
            401 -> {
                // Unauthorized
                // Tratamento para ser chamado em caso de falhas não tratadas
                (baseView as? SessionAlertView)?.apply {
                    showSessionAlert()
                }
            }
            in 402..499 -> {
                // Forbidden Errors/Not Found Errors/Time Out, etc
                baseView?.showErrorAlert(alertListener = alertListener,
                        alertMessages = AlertMessages.ERROR_REQUEST)
            }
            in 500..511 -> {
                // StatusCode = 5XX
                baseView?.showAlert(type = AlertType.ERROR_SERVER)
            }
        }
    }

    override fun onError(e: Throwable) {
        handleErrorResponse(e)
    }
}
