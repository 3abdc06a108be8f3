package br.com.lanlelin.jaya.vagas.data.services.notifications.firebase

/**
 * Registers the device's FCM token with the job board server.
 */
interface DeviceRegistration {
    fun sendRegistrationToServer(token: String)

    fun stopRegisterDeviceWorker()
}
