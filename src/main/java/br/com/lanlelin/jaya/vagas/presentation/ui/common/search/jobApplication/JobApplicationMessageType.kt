package br.com.lanlelin.jaya.vagas.presentation.ui.common.search.jobApplication

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import br.com.lanlelin.jaya.vagas.R

/**
 * The outcomes of a job application, each with the colour of its header, its title and the
 * labels of its white (CONFIRM) and blue (GO_TO) buttons.
 */
enum class JobApplicationMessageType(
    val headerColor: Color,
    @StringRes val title: Int,
    @StringRes val confirmLabel: Int,
    @StringRes val goToLabel: Int
) {
    UNAVAILABLE_JOB_N1(
        JobApplicationHeaders.onError,
        R.string.job_application_unavailable_title,
        R.string.job_application_button_back,
        R.string.job_application_button_more_jobs
    ),
    INCOMPATIBLE_PROFILE_N4(
        JobApplicationHeaders.secondary,
        R.string.job_application_incompatible_title,
        R.string.job_application_button_back,
        R.string.job_application_button_curriculum
    ),
    IMPOSSIBLE_JOB_N5(
        JobApplicationHeaders.secondary,
        R.string.job_application_impossible_title,
        R.string.job_application_button_open_site,
        R.string.job_application_button_send_email
    ),
    APPLIED_JOB(
        JobApplicationHeaders.primary,
        R.string.job_application_applied_title,
        R.string.job_application_button_back,
        R.string.job_application_button_more_jobs
    )
}
