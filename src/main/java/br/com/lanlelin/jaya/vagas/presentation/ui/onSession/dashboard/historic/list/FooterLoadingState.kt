package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard.historic.list

/**
 * Whether the list shows its loading footer.
 */
class FooterLoadingState(var visible: Boolean)
