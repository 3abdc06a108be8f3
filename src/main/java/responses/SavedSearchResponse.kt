/*
 * Wraps the list of saved searches that the API returned.
 */
package responses

import br.com.lanlelin.jaya.vagas.datasource.model.SavedSearch

class SavedSearchResponse(val savedSearches: List<SavedSearch>)
