package br.com.lanlelin.jaya.vagas.presentation.ui.common.search.search.local

import android.content.Context
import br.com.lanlelin.jaya.vagas.R

object HomeOfficeFilterHelper {

    private const val HOME_OFFICE = "home_office"

    /**
     * The label of the home-office filter when the search's work models hold it, else null.
     */
    fun getHomeOfficeFilterItem(locals: List<String>?, context: Context): String? =
        if (locals?.any { it.equals(HOME_OFFICE, ignoreCase = true) } == true) {
            context.getString(R.string.home_office_filter_item)
        } else {
            null
        }
}
