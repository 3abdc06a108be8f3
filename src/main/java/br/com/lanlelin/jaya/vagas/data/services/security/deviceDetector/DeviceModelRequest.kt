/*
 * Holds the device model; DeviceRootRequest nests it as its model field.
 */
package br.com.lanlelin.jaya.vagas.data.services.security.deviceDetector

data class DeviceModelRequest(
    val deviceModel: String,
)
