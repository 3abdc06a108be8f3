package analytics

/**
 * The recommendations analytics events, under the name this package's callers import.
 */
typealias RecommendationsAnalyticsEvents = app.events.RecommendationsAnalyticsEvents
