package br.com.lanlelin.jaya.vagas.presentation.ui.common.links

import br.com.lanlelin.jaya.vagas.domain.repository.LinksRepository

/**
 * The links' presenter factory as the DI module builds it.
 */
class LinksPresenterFactory(private val linksRepository: LinksRepository)
