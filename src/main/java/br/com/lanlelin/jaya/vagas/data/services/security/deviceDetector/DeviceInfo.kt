package br.com.lanlelin.jaya.vagas.data.services.security.deviceDetector

/**
 * What the root detection reports about the device; also stored (Gson) to spot changes.
 */
data class DeviceInfo(
    val soName: String,
    val soVersion: String,
    val deviceModel: String,
    val appVersion: String,
    val isDeviceRooted: Boolean,
)
