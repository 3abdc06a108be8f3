/*
 * Implements ResponseCreator for recommendation details by wrapping a non-null item in a new
 * creator that keeps it in recommendationDetails.
 */
package recommendation

import response.ResponseCreator

class RecommendationDetailsCreator : ResponseCreator<RecommendationDetailsItems> {
  /**
   * Left unset by the no-argument constructor; reading it then throws.
   */
  lateinit var recommendationDetails: RecommendationDetailsItems

  constructor() : super()

  constructor(job: RecommendationDetailsItems) : this() {
    this.recommendationDetails = job
  }

  /**
   * A null item gives null instead of a creator.
   */
  override fun createResponse(item: RecommendationDetailsItems?): Any? {
    return item?.let {
      return RecommendationDetailsCreator(it)
    }
  }
}
