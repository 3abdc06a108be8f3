/*
 * Keeps a UserRepository, passed in through its constructor, as private state.
 */
package br.com.lanlelin.jaya.vagas.domain.usingcases

import br.com.lanlelin.jaya.vagas.domain.repository.UserRepository

class ProfileUseCase(private val userRepository: UserRepository)
