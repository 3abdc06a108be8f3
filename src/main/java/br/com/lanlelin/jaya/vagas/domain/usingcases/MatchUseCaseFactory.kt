/*
 * Keeps a JobRepository, passed in through its constructor, as private state.
 */
package br.com.lanlelin.jaya.vagas.domain.usingcases

import br.com.lanlelin.jaya.vagas.domain.repository.JobRepository

class MatchUseCaseFactory(private val jobRepository: JobRepository)
