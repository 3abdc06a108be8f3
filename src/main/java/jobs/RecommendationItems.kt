package jobs

/**
 * O anúncio publicado de uma recomendação (RecommendationDetailsItems.items).
 */
class RecommendationItems
