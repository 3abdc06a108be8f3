package mapper

import android.os.Bundle

/**
 * The job an analytics event is about, as event parameters.
 */
data class CustomElement(
    val userId: Int,
    val jobId: String,
    val role: String,
    val company: String,
    val source: Int?
) {
    fun toBundle(): Bundle = Bundle().apply {
        putInt("user_id", userId)
        putString("job_id", jobId)
        putString("job_role", role)
        putString("job_company", company)
        source?.let { putInt("job_source", it) }
    }
}
