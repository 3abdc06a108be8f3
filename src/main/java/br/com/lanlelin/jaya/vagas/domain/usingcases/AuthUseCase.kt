/*
 * Keeps an AccountRepository, passed in through its constructor, as private state.
 */
package br.com.lanlelin.jaya.vagas.domain.usingcases

import br.com.lanlelin.jaya.vagas.domain.repository.AccountRepository

class AuthUseCase(private val accountRepository: AccountRepository)
