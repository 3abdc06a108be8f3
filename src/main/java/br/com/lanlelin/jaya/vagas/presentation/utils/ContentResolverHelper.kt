/*
 * Holds a context and a content resolver and declares no methods.
 */
package br.com.lanlelin.jaya.vagas.presentation.utils

import android.content.ContentResolver
import android.content.Context

class ContentResolverHelper(
    private val context: Context,
    private val contentResolver: ContentResolver
)
