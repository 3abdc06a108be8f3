package br.com.lanlelin.jaya.vagas.presentation.ui.common.links

/**
 * The site pages, under the name the menu imports.
 */
typealias WebLinkType = WebLink
