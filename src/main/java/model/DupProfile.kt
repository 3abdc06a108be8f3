package model

/**
 * The account the registration found already holding the user's data: its owner's name and
 * e-mail, as the server shows them.
 */
data class DupProfile(
    val name: String = "",
    val email: String = ""
)
