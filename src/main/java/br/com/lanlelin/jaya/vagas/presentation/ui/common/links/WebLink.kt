package br.com.lanlelin.jaya.vagas.presentation.ui.common.links

/**
 * The site pages the app opens in its web view.
 */
enum class WebLink(val url: String) {
    CURRICULUM("https://www.jobboard.example/AcessoCand/curriculo"),
    HELP("https://www.jobboard.example/ajuda-candidatos")
}
