/*
 * The menu presenter's contract: read, replace and validate the search filter, and build the
 * curriculum alert.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.menu

import br.com.lanlelin.jaya.vagas.datasource.model.Filter

interface MenuPresenterContract {
    fun getFilter(): Filter

    fun setFilter(filter: Filter)

    fun buildAlertCurriculum(checkAfterLPostulation: Boolean)

    fun checkValidFilter(): Boolean
}
