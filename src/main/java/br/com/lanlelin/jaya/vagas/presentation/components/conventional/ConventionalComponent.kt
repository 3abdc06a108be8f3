/*
 * Declares an empty class with no constructor parameters, members or supertype.
 */
package br.com.lanlelin.jaya.vagas.presentation.components.conventional

class ConventionalComponent
