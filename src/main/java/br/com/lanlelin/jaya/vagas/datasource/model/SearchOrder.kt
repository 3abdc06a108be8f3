package br.com.lanlelin.jaya.vagas.datasource.model

/**
 * Ordem de uma lista de vagas.
 */
enum class SearchOrder {
    RELEVANCE,
    DATE
}
