package br.com.lanlelin.jaya.vagas.data.services.security.deviceDetector

import app.bridge.ErrorHandlingSingleObserver
import retrofit2.Response
import logging.Logger

/**
 * The listener must be a RootDetector, because both failure paths cast to it.
 */
class RootDetectionSubscriber(private val presenter: RootDetectionPresenter, val listener: RootDetectionListener):
    ErrorHandlingSingleObserver<Response<Void?>>(null, presenter, null) {
    override fun onError(e: Throwable) {
        Logger.i("RootDetection: Bad Request = ${e.message}")
        (listener as RootDetector).onRequestFail()
    }

    override fun onSuccess(response: Response<Void?>) {

        // Only 204 counts as success. Any other code, including other 2xx codes, deletes the
        // stored data just as an error does.
        if (response.code() == 204) {
            Logger.i("RootDetection: api success return: ${response.code()}")
            presenter.setDeviceAsVerified()
        } else {
            Logger.i("RootDetection: ${response.code()} fail api return = ${response.message()}")
            (listener as RootDetector).onRequestFail()
        }
    }
}
