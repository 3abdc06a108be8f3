/*
 * Keeps an ApiRepository, passed in through its constructor, as private state.
 */
package br.com.lanlelin.jaya.vagas.domain.usingcases

import br.com.lanlelin.jaya.vagas.domain.repository.ApiRepository

class UseCaseFromRepository(private val apiRepository: ApiRepository)
