package br.com.lanlelin.jaya.vagas.presentation.ui.common.links

/**
 * The web view presenter as the job application screen injects it.
 */
class WebViewPresenterImpl : WebViewPresenter()
