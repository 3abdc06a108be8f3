/*
 * Forwards every argument to a text composable and returns Unit as Any. For each parameter whose
 * default bit is set, it swaps in a fixed value instead.
 */
@file:JvmName("TextComponents")

package br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Entries the Java dispatchers call for the composables of VagasTextComponents.kt. Each takes the
// composable's arguments, then its $changed and (where it has defaults) $default masks; a bit set
// in the $default mask means "use that parameter's default", as in a Compose restart call.

private fun Int.usesDefault(index: Int) = this and (1 shl index) != 0

/** VagasAnnotatedText's click handler: hands the tapped offset on. */
fun annotatedTextIndexClick(index: Int?, onClick: (Int) -> Unit): Any {
    // A null index throws NullPointerException here, before onClick runs.
    onClick(index!!)
    return Unit
}

@Composable
@JvmName("annotatedTextUpdater")
fun annotatedTextUpdater(
    modifier: Modifier?, text: AnnotatedString, textStyle: TextStyle?, colors: Color?,
    onClick: (Int) -> Unit, maxLines: Int?, changed: Int, defaults: Int
): Any {
    // Parameter positions set the bits: modifier is 0, textStyle 2, colors 3 and maxLines 5
    // (onClick, at 4, has no default). For example, defaults 0b100001 gives the plain Modifier and
    // one line, while textStyle and colors pass through.
    VagasAnnotatedText(
        modifier = if (defaults.usesDefault(0)) Modifier else modifier,
        text = text,
        textStyle = if (defaults.usesDefault(2)) null else textStyle,
        colors = if (defaults.usesDefault(3)) null else colors,
        onClick = onClick,
        maxLines = if (defaults.usesDefault(5)) 1 else maxLines
    )
    return Unit
}

@Composable
@JvmName("textUpdater")
fun textUpdater(
    modifier: Modifier?, text: String, textStyle: TextStyle?, colors: Color?, maxLines: Int?,
    changed: Int, defaults: Int
): Any {
    // Here maxLines sits at bit 4, one lower than in annotatedTextUpdater, because this composable
    // has no onClick.
    VagasText(
        modifier = if (defaults.usesDefault(0)) Modifier else modifier,
        text = text,
        textStyle = if (defaults.usesDefault(2)) null else textStyle,
        colors = if (defaults.usesDefault(3)) null else colors,
        maxLines = if (defaults.usesDefault(4)) 1 else maxLines
    )
    return Unit
}

@Composable
fun hintUpdater(text: String, isError: Boolean, changed: Int, defaults: Int): Any {
    // Only isError, bit 1, has a default, and it is true: defaults 0b10 shows the hint as an error
    // whatever isError says.
    VagasHint(text, if (defaults.usesDefault(1)) true else isError)
    return Unit
}

@Composable
fun errorHintUpdater(text: String, isError: Boolean, changed: Int, defaults: Int): Any {
    // Same mask rule as hintUpdater: bit 1 forces isError to true.
    VagasErrorHint(text, if (defaults.usesDefault(1)) true else isError)
    return Unit
}

@Composable
fun clickablePartUpdater(text: String, clickableText: String, onClick: () -> Unit, changed: Int): Any {
    // There is no defaults mask, so every argument goes through as given.
    VagasTextWithClickablePart(text, clickableText, onClick)
    return Unit
}

@Composable
fun textLinkUpdater(text: String, onClick: () -> Unit, style: TextStyle, changed: Int): Any {
    VagasTextLink(text, onClick, style)
    return Unit
}

@Composable
@JvmName("titleTextUpdater")
fun titleTextUpdater(
    text: String, top: Dp?, bottom: Dp?, textStyle: TextStyle?, changed: Int, defaults: Int
): Any {
    // defaults 0b0110 gives a 20dp top and a 0dp bottom while keeping the given textStyle; bit 3
    // alone would set only textStyle to null.
    VagasTitleText(
        text = text,
        top = if (defaults.usesDefault(1)) 20.dp else top,
        bottom = if (defaults.usesDefault(2)) 0.dp else bottom,
        textStyle = if (defaults.usesDefault(3)) null else textStyle
    )
    return Unit
}
