package messaging

/**
 * Where a tapped notification leads: a job (jobId > 0) or a link.
 */
data class NotificationMessage(
    val jobId: Int,
    val url: String,
)
