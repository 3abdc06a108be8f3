/*
 * Sends the device's push token to the backend when a user is logged in, and otherwise clears the
 * locally stored token. One RegisterDeviceSubscriber at a time gets the reply and passes it to
 * deviceRegisteredDelegate; the getter below builds a new one once the last one is disposed, for
 * example by stopRegisterDeviceWorker.
 */
package br.com.lanlelin.jaya.vagas.data.services.notifications.firebase

import br.com.lanlelin.jaya.vagas.datasource.model.DeviceRequest
import br.com.lanlelin.jaya.vagas.presentation.ui.base.BasePresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.base.BaseView

class DeviceRegistrar : BasePresenter(), DeviceRegistration {
    private var registerDeviceSubscriber: RegisterDeviceSubscriber? = null
    var deviceRegisteredDelegate: DeviceRegisteredDelegate? = null

    var view: BaseView? = null

    // Reuses the current subscriber while it is still active, otherwise creates a new one.
    private val currentRegisterDeviceSubscriber: RegisterDeviceSubscriber
        get() =
            if (this.registerDeviceSubscriber == null || this.registerDeviceSubscriber?.isDisposed == true) {
                RegisterDeviceSubscriber(this)
            } else {
                this.registerDeviceSubscriber as RegisterDeviceSubscriber
            }

    override fun sendRegistrationToServer(token: String) {
        if (sessionManager.isLogged()) {
            // Kept in the field so the lambda passed below and a later stopRegisterDeviceWorker
            // both reach this same subscriber.
            this.registerDeviceSubscriber = this.currentRegisterDeviceSubscriber

            addNewSingleDisposable(
                this.networkApi.registerDevice(
                    sessionManager.tokenAuthorization, DeviceRequest(token)
                )
            ) { this.registerDeviceSubscriber!! }
        } else {
            // With the stored token gone, getTokenSent returns null, so fcmTokenNeedToBeSent
            // reports any non-empty token as still to be sent.
            FcmTokenStore(context).removeFcmToken()
        }
    }

    override fun stopRegisterDeviceWorker() {
        this.registerDeviceSubscriber?.dispose()
    }
}
