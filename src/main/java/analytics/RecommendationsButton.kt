package analytics

/**
 * The buttons of the recommendations screen, as the analytics event names them.
 */
enum class RecommendationsButton(val eventValue: String) {
    NOT_FOUND("not_found_go_to_curriculum"),
    ERROR("error_go_to_search")
}
