/*
 * A title bar laid out in one 56dp row: an optional close button, the title, an optional subtitle
 * and the caller's actions. DefaultTopBarArea gives a sample bar with a close callback that does
 * nothing, and recomposeDefaultTopBarArea draws it again.
 */
package br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.topBar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.unit.dp
import designsystem.LocalVagasDesignSystem

/**
 * A top bar in backgroundColor: the close button (when hasCloseButton), the title with its
 * optional subtitle, and the actions at the end.
 */
@Composable
@JvmName("VagasTopBarArea")
fun VagasTopBarArea(
    titleText: String,
    backgroundColor: Color,
    hasCloseButton: Boolean,
    topBarActions: @Composable () -> Unit,
    subtitleText: String? = null,
    topBarAreaCallback: TopBarAreaCallback
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(backgroundColor)
            .padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Without the close button, the title starts 16dp from the row's edge: the row's 4dp
        // padding plus the column's own 12dp.
        if (hasCloseButton) {
            IconButton(onClick = { topBarAreaCallback.onCloseClick() }) {
                Icon(Icons.Default.Close, contentDescription = null, tint = Color.White)
            }
        }
        // weight(1f) gives the titles all the space left after the close button and actions. The
        // actions therefore stay at the end, and long titles are clipped to one line rather than
        // pushing the actions off.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 12.dp)
        ) {
            Text(text = titleText, style = LocalVagasDesignSystem.typography.vagasHeaderTextStyle, maxLines = 1)
            // Only null hides the subtitle; an empty string still takes a line.
            if (subtitleText != null) {
                Text(text = subtitleText, color = Color.White, maxLines = 1)
            }
        }
        // Actions are composed as Row children, so several of them line up side by side.
        topBarActions()
    }
}

@Composable
fun DefaultTopBarArea() {
    VagasTopBarArea(
        titleText = "Vagas",
        backgroundColor = LocalVagasDesignSystem.colors.applicationColorScheme.primary,
        hasCloseButton = true,
        topBarActions = {},
        topBarAreaCallback = object : TopBarAreaCallback {
            override fun onCloseClick() {}
        }
    )
}

@Composable
fun recomposeDefaultTopBarArea(changed: Int): Any {
    DefaultTopBarArea()
    return Unit
}
