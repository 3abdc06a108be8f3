/*
 * Interprets the backend reply to the device data upload; only HTTP 204 marks the device as
 * verified through the presenter.
 */
package br.com.lanlelin.jaya.vagas.data.services.security.deviceDetector

import app.bridge.ErrorHandlingSingleObserver
import retrofit2.Response
import logging.Logger

/**
 * Both failure paths, an error and a code other than 204, tell the listener.
 */
class RootDetectionSubscriber(private val presenter: RootDetectionPresenter, val listener: RootDetectionListener):
    ErrorHandlingSingleObserver<Response<Void?>>(null, presenter, null) {
    /**
     * No super call, so the failure goes only to the log and the listener, which in RootDetector
     * deletes the persisted data.
     */
    override fun onError(e: Throwable) {
        Logger.i("RootDetection: Bad Request = ${e.message}")
        listener.onRequestFail()
    }

    override fun onSuccess(response: Response<Void?>) {

        // Any other code, e.g. 200 or 400, counts as a failure.
        if (response.code() == 204) {
            Logger.i("RootDetection: api success return: ${response.code()}")
            presenter.setDeviceAsVerified()
        } else {
            Logger.i("RootDetection: ${response.code()} fail api return = ${response.message()}")
            listener.onRequestFail()
        }
    }
}
