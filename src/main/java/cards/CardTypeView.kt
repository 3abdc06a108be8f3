package cards

/**
 * Where a job card sits, which decides the tab its details open on.
 */
enum class CardTypeView {
    SEARCH_ITEM,
    MATCH_CARD_ITEM,
    RECOMMENDATION_ITEM,
    NOTIFICATION_RECOMENDATION_ITEM
}
