/*
 * Holds the app version; DeviceRootRequest nests it as its version field.
 */
package br.com.lanlelin.jaya.vagas.data.services.security.deviceDetector

data class AppVersionRequest(
    val appVersion: String,
)
