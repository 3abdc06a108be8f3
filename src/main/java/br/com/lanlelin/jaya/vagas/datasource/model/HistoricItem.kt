package br.com.lanlelin.jaya.vagas.datasource.model

/**
 * Uma candidatura do usuário. isVisible diz se a empresa já viu o currículo.
 */
class HistoricItem(
    val id: Int,
    val companyName: String,
    val roleName: String,
    val companyPicture: String?,
    val isVisible: Boolean
)
