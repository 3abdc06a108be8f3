package listener

/**
 * Opens the status of one job application of the historic list.
 */
interface HistoricItemClickListener {
    fun openHistoricStatus(id: Int)
}
