package listeners

/**
 * Called when the job details opened from a card are closed.
 */
typealias OnShareClickListener = () -> Unit
