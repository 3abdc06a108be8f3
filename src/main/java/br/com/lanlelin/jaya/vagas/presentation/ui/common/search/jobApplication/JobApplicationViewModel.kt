/*
 * Holds the result screen's values as plain mutable fields; JobApplicationContent copies them into
 * a JobApplicationState each time it composes.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.common.search.jobApplication

import androidx.lifecycle.ViewModel

/**
 * What the job-application result screen shows; JobApplicationFragment fills it.
 */
class JobApplicationViewModel : ViewModel() {
    /**
     * UNAVAILABLE_JOB_N1 stays in place until the fragment sets the real type.
     */
    var messageType: JobApplicationMessageType = JobApplicationMessageType.UNAVAILABLE_JOB_N1
    var imageUrl: String? = ""
    var incompatibleList: ArrayList<String> = arrayListOf()
    var messageContent: String = ""
    var userName: String = ""
    var jobData: JobApplicationShareDetails = JobApplicationShareDetails()
}
