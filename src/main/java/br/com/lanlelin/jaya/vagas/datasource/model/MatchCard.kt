package br.com.lanlelin.jaya.vagas.datasource.model

/**
 * A vaga do dia escolhida para o usuário e o dia ("yyyy-MM-dd") em que ela foi escolhida.
 */
class MatchCard(
    val job: Job,
    val date: String?
)
