package br.com.lanlelin.jaya.vagas.datasource.model

/**
 * Uma busca salva do usuário: o termo, o lugar, os modelos de trabalho (locals, por exemplo
 * "home_office"), os demais filtros e quantas vagas novas ela tem. isEnable e
 * deleteViewIsShowing são estado da lista, não vêm da API.
 */
class SavedSearch(
    val id: Int,
    val term: String = "",
    val place: String = "",
    val locals: List<String>? = null,
    val filters: List<String> = emptyList(),
    val newest: Int = 0,
    var isEnable: Boolean = true,
    var deleteViewIsShowing: Boolean = false
) {

    /**
     * "" quando não há vagas novas; acima de 99 mostra "99+".
     */
    val newestFormatted: String
        get() = when {
            newest <= 0 -> ""
            newest > 99 -> "99+"
            else -> newest.toString()
        }

    /**
     * O termo e o lugar, nessa ordem.
     */
    fun savedSearchFormatted(): Pair<String, String> = Pair(term, place)

    fun toFilter(): Filter = Filter(term)

    override fun equals(other: Any?): Boolean = other is SavedSearch && other.id == id

    override fun hashCode(): Int = id
}
