/*
 * A single-title app bar. VagasTopBar draws a 56dp row in the design system's primary colour with
 * a white icon button and a one-line title, and DefaultTopBar is a sample with a close icon. The
 * recompose functions call them again; recomposeTopBar restores the default textStyle when its bit
 * is set.
 */
@file:JvmName("TopBarComponents")

package br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.topBar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import designsystem.LocalVagasDesignSystem

/**
 * A top bar in the primary colour: the icon button (calling onIconClick) and the title.
 */
@Composable
fun VagasTopBar(
    icon: Painter,
    title: String,
    iconDescription: String,
    textStyle: TextStyle? = null,
    onIconClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(LocalVagasDesignSystem.colors.applicationColorScheme.primary)
            .padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon button is always shown, so onIconClick is required; iconDescription is what
        // accessibility services read aloud.
        IconButton(onClick = onIconClick) {
            Icon(painter = icon, contentDescription = iconDescription, tint = Color.White)
        }
        // The title has no weight, so it takes only its own width; a null textStyle falls back to
        // vagasHeaderTextStyle.
        Text(
            modifier = Modifier.padding(horizontal = 12.dp),
            text = title,
            style = textStyle ?: LocalVagasDesignSystem.typography.vagasHeaderTextStyle,
            maxLines = 1
        )
    }
}

@Composable
fun DefaultTopBar() {
    // rememberVectorPainter keeps one painter for the close vector across recompositions.
    VagasTopBar(
        icon = rememberVectorPainter(Icons.Default.Close),
        title = "Vagas",
        iconDescription = "Fechar",
        onIconClick = {}
    )
}

@Composable
fun recomposeTopBar(
    icon: Painter, title: String, iconDescription: String, textStyle: TextStyle?,
    onIconClick: () -> Unit, changed: Int, defaults: Int
): Any {
    // textStyle is bit 3, after icon, title and iconDescription; defaults 0b1000 passes null,
    // which VagasTopBar turns into the header style.
    VagasTopBar(icon, title, iconDescription, if (defaults and 0b1000 != 0) null else textStyle, onIconClick)
    return Unit
}

@Composable
fun recomposeDefaultTopBar(changed: Int): Any {
    DefaultTopBar()
    return Unit
}
