package br.com.lanlelin.jaya.vagas.datasource.model

/**
 * Sessão do usuário logado. Guardada pelo FileStorage (Gson) com o nome da classe como chave;
 * o token vai no cabeçalho Authorization das chamadas do usuário.
 */
class Session(private val token: String? = null) {

    fun token(): String? = token

    /**
     * Sessão do app antes do login: o token vai nas chamadas que não pedem usuário.
     */
    class OffSession(private val token: String? = null) {

        fun token(): String? = token
    }
}
