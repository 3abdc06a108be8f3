/*
 * Draws images as decorative, with no content description. The drawable-resource overload loads a
 * painter and hands it to the painter overload, and the bitmap overload draws directly. The two
 * recompose functions call the painter and bitmap forms again with the same arguments.
 */
@file:JvmName("ImageComponents")

package br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

@Composable
fun VagasImage(@DrawableRes image: Int, modifier: Modifier) {
    // painterResource loads the drawable inside composition, so the id must name a drawable
    // resource.
    VagasImage(painterResource(image), modifier)
}

@Composable
fun VagasImage(painter: Painter, modifier: Modifier) {
    Image(painter = painter, contentDescription = null, modifier = modifier)
}

@Composable
fun VagasImage(bitmap: ImageBitmap, modifier: Modifier) {
    Image(bitmap = bitmap, contentDescription = null, modifier = modifier)
}

// Restart entries of the two VagasImage overloads, called from the Java dispatchers.

@Composable
fun recomposePainterImage(painter: Painter, modifier: Modifier, changed: Int): Any {
    VagasImage(painter, modifier)
    return Unit
}

@Composable
fun recomposeGraphicImage(bitmap: ImageBitmap, modifier: Modifier, changed: Int): Any {
    VagasImage(bitmap, modifier)
    return Unit
}
