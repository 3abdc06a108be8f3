package br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * material3's Icon under a JVM name the Java content classes can call (the library's own name,
 * mangled for its Color parameter, is no Java identifier).
 */
@Composable
@JvmName("VagasIcon")
fun VagasIcon(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current
) {
    Icon(imageVector, contentDescription, modifier, tint)
}
