/*
 * Turns failures of a single-value reactive call into alerts on an optional view. onError forwards
 * any thrown exception to handleErrorResponse, which picks an alert by exception type, while
 * handleFailedResponse picks one from the status code in an ErrorResponse. onSuccess does nothing,
 * so subclasses supply their own success handling. Every alert goes through baseView, so with a
 * null view only the log lines remain.
 */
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
import logging.Logger
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

/**
 * Observer DisposableSingleObserver que implementa a tratativa padrão de erro
 */
open class ErrorHandlingSingleObserver<T : Any>(private val baseView: BaseView?,
                                       @Suppress("unused") private val basePresenter: BasePresenter,
                                       private val alertListener: AlertListener?) : DisposableSingleObserver<T>() {

    /**
     * The value is ignored; override this to use it.
     */
    override fun onSuccess(response: T) { }

    fun handleErrorResponse(e: Throwable) {
        // Branches are tried in order; an exception matching neither group, such as any
        // non-network failure, shows the generic alert without being logged.
        when {
            // JSON syntax and unknown-host errors share the server-error alert.
            e is JsonSyntaxException || e is UnknownHostException -> {
                // Tratamento para erro relacionado ao JSON ou host desconhecido
                Logger.e("DefaultNewSingleObserver on ${baseView?.javaClass?.simpleName} UnknownHostException:${e.message ?: ""}")
                baseView?.apply {
                    showAlert(type = AlertType.ERROR_SERVER)
                }
            }
            // Socket timeouts and concurrent timeouts both map to the connection-or-server alert.
            e is SocketTimeoutException || e is TimeoutException -> {
                // Tratamento para erro de tempo de conexão - TimeoutException
                Logger.e("DefaultNewSingleObserver on ${baseView?.javaClass?.simpleName} TimeoutException:${e.message ?: ""}")
                baseView?.apply {
                    showAlert(type = AlertType.ERROR_CONNECTION_OR_SERVER)
                }
            }
            else -> {
                // Demais erros
                this.baseView?.showAlert(type = AlertType.ERROR_GENERIC)
            }
        }
    }

    open fun handleFailedResponse(errorBody: ErrorResponse) {
        // Ranges are checked top to bottom, so 400 falls in the first branch and only 401 reaches
        // the session branch. Codes outside 300..511, such as 200 or 512, show and log nothing.
        // Example: 404 skips 300..400 and 401, lands in 402..499, and shows ERROR_REQUEST with the
        // stored listener.
        when (errorBody.statusCode) {
            in 300..400 -> {
                Logger.e("DefaultNewSingleObserver on ${baseView?.javaClass?.simpleName} [${errorBody.statusCode}] handleFailedResponse:${errorBody.errorDescription}")
                // Tratamento para ser chamado em caso de falhas não tratadas
                baseView?.apply {
                    showErrorAlert(alertListener = alertListener,
                            alertMessages = AlertMessages.ERROR_REQUEST)
                }
            }
            // A 401 shows the session alert only if the view implements SessionAlertView;
            // otherwise it is only logged.
            401 -> {
                // Unauthorized
                Logger.e("DefaultNewSingleObserver on ${baseView?.javaClass?.simpleName} [${errorBody.statusCode}] handleFailedResponse:${errorBody.errorDescription}")
                // Tratamento para ser chamado em caso de falhas não tratadas
                (baseView as? SessionAlertView)?.apply {
                    showSessionAlert()
                }
            }
            in 402..499 -> {
                // Forbidden Errors/Not Found Errors/Time Out, etc
                Logger.e("DefaultNewSingleObserver on ${baseView?.javaClass?.simpleName} [${errorBody.statusCode}] handleFailedResponse:${errorBody.errorDescription}")
                baseView?.showErrorAlert(alertListener = alertListener,
                        alertMessages = AlertMessages.ERROR_REQUEST)
            }
            in 500..511 -> {
                // StatusCode = 5XX
                Logger.e("DefaultNewSingleObserver on ${baseView?.javaClass?.simpleName} [${errorBody.statusCode}] handleFailedResponse:${errorBody.errorDescription}")
                baseView?.showAlert(type = AlertType.ERROR_SERVER)
            }
        }
    }

    override fun onError(e: Throwable) {
        // handleErrorResponse is final, so subclasses change error handling by overriding onError.
        handleErrorResponse(e)
    }
}
