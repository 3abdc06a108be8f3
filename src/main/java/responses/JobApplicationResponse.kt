package responses

/**
 * O resultado de uma candidatura. type é o nome de um JobApplicationMessageType (APPLIED_JOB,
 * INCOMPATIBLE_PROFILE_N4, IMPOSSIBLE_JOB_N5 ou UNAVAILABLE_JOB_N1); incompatibleList traz os
 * requisitos que o perfil não atende.
 */
class JobApplicationResponse(
    val type: String,
    val imageUrl: String?,
    val incompatibleList: List<String> = emptyList(),
    val message: String = ""
)
