package br.com.lanlelin.jaya.vagas.data.services.security.deviceDetector

/**
 * Told when sending the device data failed.
 */
interface RootDetectionListener {
    fun onRequestFail()
}
