/*
 * Declares no members and takes no constructor parameters.
 */
package br.com.lanlelin.jaya.vagas.presentation.utils

class FormatterUtils
