package br.com.lanlelin.jaya.vagas.datasource.model

/**
 * Corpo do registro do token de push do aparelho.
 */
class DeviceRequest(val token: String)
