/*
 * Shows strings as a full-width bullet list: one Text per entry, prefixed with a bullet and spaced
 * 4dp above and below. recomposeTextList calls it again with the same list and style.
 */
@file:JvmName("TextListComponents")

package br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * The texts one below the other, each as a bullet item.
 */
@Composable
fun VagasTextList(texts: List<String>, textStyle: TextStyle) {
    // A plain Column composes every entry at once; an empty list leaves it empty.
    Column(modifier = Modifier.fillMaxWidth()) {
        texts.forEach {
            Text(
                modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                text = "• $it",
                style = textStyle
            )
        }
    }
}

@Composable
fun recomposeTextList(texts: List<String>, textStyle: TextStyle, changed: Int): Any {
    VagasTextList(texts, textStyle)
    return Unit
}
