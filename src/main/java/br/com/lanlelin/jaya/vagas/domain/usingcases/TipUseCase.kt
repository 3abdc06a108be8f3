/*
 * Keeps a FeedRepository, passed in through its constructor, as private state.
 */
package br.com.lanlelin.jaya.vagas.domain.usingcases

import br.com.lanlelin.jaya.vagas.domain.repository.FeedRepository

class TipUseCase(private val feedRepository: FeedRepository)
