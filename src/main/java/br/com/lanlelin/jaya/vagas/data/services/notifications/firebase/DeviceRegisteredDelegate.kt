package br.com.lanlelin.jaya.vagas.data.services.notifications.firebase

/**
 * Receives the outcome of a device registration.
 */
interface DeviceRegisteredDelegate {
    fun onErrorDeviceRegistered()

    fun onSuccessDeviceRegistered(statusCode: Int)
}
