package br.com.lanlelin.jaya.vagas.presentation.ui.common.search.search.local

/**
 * A place offered by the location search: its id and the text shown for it.
 */
data class LocalSearchItem(val id: String, val title: String)
