package br.com.lanlelin.jaya.vagas.datasource.model

/**
 * Busca de vagas: o termo digitado e a fonte (fnt) de onde a busca veio.
 */
class Filter(var term: String = "", var source: Int? = null) {

    fun isEmpty(): Boolean = term.isEmpty()
}
