package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard.match

/**
 * Asks the API for today's match card through the presenter's subscriber. The answer comes back
 * to the presenter's callbacks, which build or hide the card.
 */
fun fetchMatchCard(presenter: MatchCardPresenter) {
    presenter.matchCardSubscriber.callSubscriber()
}
