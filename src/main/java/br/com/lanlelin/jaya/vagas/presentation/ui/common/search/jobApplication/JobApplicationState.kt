package br.com.lanlelin.jaya.vagas.presentation.ui.common.search.jobApplication

/**
 * The values the result screen draws, taken from JobApplicationViewModel.
 */
data class JobApplicationState(
    val messageType: JobApplicationMessageType,
    val imageUrl: String?,
    val userName: String,
    val incompatibleList: List<String>,
    val messageContent: String,
    val needASimpleBackButton: Boolean
)
