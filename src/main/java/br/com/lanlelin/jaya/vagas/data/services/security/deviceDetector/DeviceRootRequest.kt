package br.com.lanlelin.jaya.vagas.data.services.security.deviceDetector

/**
 * Body of the device-data request: system, model, app version and the root check result.
 */
data class DeviceRootRequest(
    val so: SoInfoRequest,
    val model: DeviceModelRequest,
    val version: AppVersionRequest,
    val isDeviceRooted: Boolean,
)
