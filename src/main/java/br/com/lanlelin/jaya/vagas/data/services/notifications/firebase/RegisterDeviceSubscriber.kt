/*
 * Handles the reply to a device registration request and reports it to the registrar's
 * deviceRegisteredDelegate, passing the HTTP status code on success.
 */
package br.com.lanlelin.jaya.vagas.data.services.notifications.firebase

import app.bridge.ErrorHandlingSingleObserver
import retrofit2.Response

class RegisterDeviceSubscriber(private val registrar: DeviceRegistrar) :
    ErrorHandlingSingleObserver<Response<Void?>>(registrar.view, registrar, null) {

    /**
     * Does not call super, so only the delegate hears of the failure.
     */
    override fun onError(e: Throwable) {
        registrar.deviceRegisteredDelegate?.onErrorDeviceRegistered()
    }

    override fun onSuccess(response: Response<Void?>) {
        super.onSuccess(response)
        registrar.deviceRegisteredDelegate?.onSuccessDeviceRegistered(response.code())
    }
}
