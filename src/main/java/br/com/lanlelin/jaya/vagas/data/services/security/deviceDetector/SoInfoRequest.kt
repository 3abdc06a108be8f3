/*
 * Holds the system name and version; DeviceRootRequest nests it as so.
 */
package br.com.lanlelin.jaya.vagas.data.services.security.deviceDetector

data class SoInfoRequest(
    val soName: String,
    val soVersion: String,
)
