/*
 * Keeps a DashboardRepository, passed in through its constructor, as private state.
 */
package br.com.lanlelin.jaya.vagas.domain.usingcases

import br.com.lanlelin.jaya.vagas.domain.repository.DashboardRepository

class CardUseCase(private val dashboardRepository: DashboardRepository)
