package br.com.lanlelin.jaya.vagas.datasource.model

/**
 * Um item de lista de formulário: name é o texto mostrado.
 */
open class BaseListItem(val name: String)
