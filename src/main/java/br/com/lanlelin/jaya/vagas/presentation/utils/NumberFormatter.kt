/*
 * Holds only a context and declares no methods.
 */
package br.com.lanlelin.jaya.vagas.presentation.utils

import android.content.Context

class NumberFormatter(private val context: Context)
