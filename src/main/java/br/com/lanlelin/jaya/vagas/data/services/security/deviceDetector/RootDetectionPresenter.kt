/*
 * Sends collected device data, including the root flag, to the backend and records on the session
 * that the device was verified. Each send wraps DeviceInfo in nested request objects and hands the
 * call to addNewSingleDisposable with a RootDetectionSubscriber.
 */
package br.com.lanlelin.jaya.vagas.data.services.security.deviceDetector

import br.com.lanlelin.jaya.vagas.presentation.ui.base.BasePresenter

class RootDetectionPresenter : BasePresenter() {
    private var rootDetectionSingleObserver: RootDetectionSubscriber? = null

    fun sendingDeviceData(device: DeviceInfo, listener: RootDetectionListener) {
        // The listener is bound only when a new subscriber is created, so while an earlier one is
        // still active, a different listener passed here is not used.
        if (rootDetectionSingleObserver == null || rootDetectionSingleObserver?.isDisposed == true) {
            rootDetectionSingleObserver = RootDetectionSubscriber(this, listener)
        }

        val so = SoInfoRequest(device.soName, device.soVersion)
        val model = DeviceModelRequest(device.deviceModel)
        val version = AppVersionRequest(device.appVersion)

        val rootRequest = DeviceRootRequest(
            so,
            model,
            version,
            device.isDeviceRooted
        )

        addNewSingleDisposable(
            networkApi.sendDeviceData(
                sessionManager.offTokenAuthorization,
                rootRequest
            )
        ) { this.rootDetectionSingleObserver!! }
    }

    fun setDeviceAsVerified() {
        sessionManager.deviceWasVerified = true
    }
}
