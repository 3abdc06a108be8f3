package br.com.lanlelin.jaya.vagas.datasource.model

/**
 * O andamento de uma candidatura: a vaga, os passos já dados e vagas parecidas.
 */
class HistoricStatus(
    val roleName: String,
    val companyName: String,
    val companyPicture: String?,
    val statusList: List<StatusItem>,
    val similarJobs: List<Job>
) {

    class StatusItem(
        val title: String,
        val subtitle: String,
        val date: String
    )
}
