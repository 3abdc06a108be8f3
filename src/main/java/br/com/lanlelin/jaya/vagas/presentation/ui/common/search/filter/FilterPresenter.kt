/*
 * Declares a class with no members, state or constructor parameters.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.common.search.filter

class FilterPresenter
