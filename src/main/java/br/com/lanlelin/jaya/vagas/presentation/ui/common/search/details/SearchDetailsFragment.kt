package br.com.lanlelin.jaya.vagas.presentation.ui.common.search.details

/**
 * The job details screen, under the name the recommendations tab uses.
 */
typealias SearchDetailsFragment = JobDetailsFragment
