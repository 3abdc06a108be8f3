package types

/**
 * The job card kinds, under the name this package's callers import.
 */
typealias CardTypeView = cards.CardTypeView
