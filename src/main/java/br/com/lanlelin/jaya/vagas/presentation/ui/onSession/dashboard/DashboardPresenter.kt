package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard

import android.content.SharedPreferences
import br.com.lanlelin.jaya.vagas.domain.usingcases.DashboardUseCase
import br.com.lanlelin.jaya.vagas.domain.usingcases.HistoryUseCase
import br.com.lanlelin.jaya.vagas.domain.usingcases.MatchCardUseCase
import br.com.lanlelin.jaya.vagas.domain.usingcases.TipUseCase

/**
 * The dashboard's presenter as the DI module builds it. The dashboard screen itself works through
 * MatchCardPresenter and HistoricListPresenter.
 */
class DashboardPresenter(
    private val dashboardUseCase: DashboardUseCase,
    private val tipUseCase: TipUseCase,
    private val matchCardUseCase: MatchCardUseCase,
    private val historyUseCase: HistoryUseCase,
    private val sharedPreferences: SharedPreferences
)
