package br.com.lanlelin.jaya.vagas.presentation.ui.common.search.search.local

/**
 * The key and the text of a place in the location search's list.
 */
object LocalSearchLambdas {
    @JvmStatic
    fun itemKey(item: LocalSearchItem): Any = item.id

    @JvmStatic
    fun itemTitle(item: LocalSearchItem): Any = item.title
}
