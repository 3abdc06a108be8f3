package br.com.lanlelin.jaya.vagas.presentation.utils

import android.net.Uri

object SearchUtils {

    private const val SEARCH_PATH_PREFIX = "vagas-de-"
    private val searchTermParameters = arrayOf("q", "termo", "palavra_chave", "search")

    /**
     * The search a "vagas-de-" link stands for: ".../vagas-de-analista-de-sistemas?x=1" gives
     * "analista de sistemas". Null when the link has no such segment.
     */
    fun getGoogleSearchJobString(url: String): String? {
        val start = url.indexOf(SEARCH_PATH_PREFIX)
        if (start < 0) return null
        val segment = url.substring(start + SEARCH_PATH_PREFIX.length)
            .substringBefore('?')
            .substringBefore('#')
            .substringBefore('/')
        val term = Uri.decode(segment).replace('-', ' ').trim()
        return term.ifEmpty { null }
    }

    /**
     * The search term of a results link: its search parameter, else its "vagas-de-" segment.
     */
    fun getSearchTermFromUrl(url: String): String? {
        val uri = Uri.parse(url)
        if (uri.isHierarchical) {
            for (name in searchTermParameters) {
                val value = uri.getQueryParameter(name)
                if (!value.isNullOrBlank()) return value.trim()
            }
        }
        return getGoogleSearchJobString(url)
    }
}
