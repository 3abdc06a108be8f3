/*
 * Keeps a DashboardRepository, which serves recommendations and the match card, privately.
 */
package br.com.lanlelin.jaya.vagas.domain.usingcases

import br.com.lanlelin.jaya.vagas.domain.repository.DashboardRepository

class DashboardUseCase(private val dashboardRepository: DashboardRepository)
