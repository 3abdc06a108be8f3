package br.com.lanlelin.jaya.vagas.datasource.model

/**
 * Dados do usuário logado, guardados pelo FileStorage (Gson) com o nome da classe como chave.
 */
class UserData(
    val id: Int? = null,
    private val name: String? = null,
    private val token: String? = null,
    private var picture: String? = null,
    val cvCompleted: Boolean? = null
) {

    /**
     * Um token nulo vira "".
     */
    fun getToken(): String = token ?: ""

    fun rawToken(): String? = token

    fun getName(): String? = name

    fun setPicture(picture: String) {
        this.picture = picture
    }
}
