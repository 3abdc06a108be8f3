package br.com.lanlelin.jaya.vagas.datasource.model

/**
 * Tipos dos eventos enviados pelo EventBus.
 */
enum class ObserverTypes {
    JOB_APPLICATION_SUCCESS
}
