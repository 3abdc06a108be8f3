/*
 * Holds the recommendation items Moshi reads from the anuncio_publicado JSON field.
 */
package recommendation

import jobs.RecommendationItems
import com.squareup.moshi.Json

data class RecommendationDetailsItems(
    @field:Json(name = "anuncio_publicado")
    var items: RecommendationItems
)
