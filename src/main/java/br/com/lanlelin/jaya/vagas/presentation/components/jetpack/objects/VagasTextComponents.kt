/*
 * Compose text building blocks styled from LocalVagasDesignSystem: plain text, text with one
 * tappable substring, links, titles, hints, error hints, labels and headers. Nullable parameters
 * fall back to design-system or Material defaults. VagasTextWithClickablePart builds an annotated
 * string and passes it to VagasAnnotatedText, which adds a colour span and reports each tapped
 * character offset back, so the caller can look up its own annotation there.
 */
package br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import br.com.lanlelin.jaya.vagas.R
import designsystem.LocalVagasDesignSystem
import fonts.OpenSans
import modifiers.boxVisibleModifier

@Composable
fun VagasText(
    modifier: Modifier? = Modifier, text: String, textStyle: TextStyle? = null,
    colors: Color? = null, maxLines: Int? = 1
) {

    // Colour precedence: explicit colors, then the textStyle colour, then the design-system
    // primary. The chosen packed value is turned back into a Color below.
    val fontColor = (
            colors?.value
                ?: textStyle?.color?.value
                ?: LocalVagasDesignSystem.colors.editTextFontColor.primary.value)

    // Only an explicit null gives fillMaxWidth. The default plain Modifier leaves the text at its
    // natural width.
    val mModifier = modifier?: Modifier.fillMaxWidth()
    val mStyle = textStyle ?: LocalVagasDesignSystem.typography.vagasTextFieldStyleBlack

    Text(
        modifier = mModifier,
        text = text,
        color = Color(fontColor),
        style = mStyle,
        maxLines = maxLines ?: 1
    )

}

@Composable
fun VagasTextWithClickablePart(text: String, clickableText: String, onClick: () -> Unit) {

    // clickableText must occur in text, and only its first occurrence is styled. Example: text
    // "Read terms", clickableText "terms" gives startIndex 5 and endIndex 10.
    val startIndex = text.indexOf(clickableText)
    val endIndex = startIndex + clickableText.length

    val annotatedString = buildAnnotatedString {

        append(text.substring(0, startIndex))

        withStyle(
            SpanStyle(
                color = LocalVagasDesignSystem.colors.blue,
                textDecoration = TextDecoration.None
            )
        ) {

            append(clickableText)

            // The offsets count from the start of the whole string. They match because the prefix
            // appended before is exactly startIndex characters long.
            addStringAnnotation(
                tag = "clickableText",
                annotation = "clickableAnnotation",
                start = startIndex,
                end = endIndex
            )
        }

        append(text.substring(endIndex))
    }
    // VagasAnnotatedText appends this string at offset 0 of its own text, so tapped offsets index
    // the same characters as annotatedString. maxLines is lifted so the tappable part is not cut
    // off.
    VagasAnnotatedText(
        text = annotatedString,
        onClick = {
            // Only react when the tapped offset carries the clickable annotation
            annotatedString
                .getStringAnnotations("clickableText", it, it)
                .firstOrNull()?.let {
                    onClick()
                }
        },
        maxLines = Int.MAX_VALUE
    )
}

@Composable
fun VagasAnnotatedText(
    modifier: Modifier? = Modifier,
    text: AnnotatedString,
    textStyle: TextStyle? = null,
    colors: Color? = null,
    onClick: (Int) -> Unit,
    maxLines: Int? = 1
) {

    val coloredText = buildAnnotatedString {
        // The span uses the same colour precedence as VagasText. It covers only the base colour,
        // so inner span colours, such as the clickable part's blue, still win.
        withStyle(
            style = SpanStyle(
                color = Color(
                    colors?.value
                        ?: textStyle?.color?.value
                        ?: LocalVagasDesignSystem.colors.editTextFontColor.primary.value
                )
            )
        ) {
            // Tags the whole text with its plain content. pop() ends the annotation, so it spans
            // exactly the appended text.
            pushStringAnnotation(annotation = text.toString(), tag = "")
            append(text)
            pop()
        }
    }

    val mModifier = modifier?: Modifier.fillMaxWidth()
    val mStyle = textStyle ?: LocalVagasDesignSystem.typography.vagasTextFieldStyleBlack
    val mMaxLines = maxLines ?: 1

    // ClickableText gives onClick the character offset of the tap.
    ClickableText(
        modifier = mModifier,
        text = coloredText,
        style = mStyle,
        maxLines = mMaxLines,
        onClick = { onClick(it) },
    )

}

@Composable
fun VagasTextLink(text: String, onClick: () -> Unit, style: TextStyle) {
    // clickable comes before padding, so the 8dp padding around the text also takes taps.
    Text(
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(
                horizontal = 8.dp,
                vertical = 8.dp
            ),
        text = text,
        style = style
    )
}

@Composable
fun VagasTitleText(text: String, top: Dp? = 20.dp, bottom: Dp? = 0.dp, textStyle: TextStyle? = null) {

    val mTextStyle = textStyle ?: LocalVagasDesignSystem.typography.vagasTitleTextStyle
    // top and bottom are asserted non-null, so passing null throws even though the types allow it.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = top!!, bottom = bottom!!),
        text = text,
        style = mTextStyle
    )
}

@Composable
fun VagasHint(text: String, isError: Boolean = true) {
    val textStyle = MaterialTheme.typography.labelSmall
    Text(
        modifier = Modifier
            .boxVisibleModifier(isError),
        text = text,
        color = LocalVagasDesignSystem.colors.editTextFontColor.primary,
        fontFamily = OpenSans.regularOpenSansFont,
        style = textStyle
    )
}

@Composable
fun VagasErrorHint(
    text: String,
    isError: Boolean = true
) {

    // Row: a 2dp lead, a 12dp icon centred vertically, an 8dp gap, then the message in the error
    // colour.
    Row(
        modifier = Modifier.boxVisibleModifier(isError),
    ) {

        Spacer(modifier = Modifier.width(2.dp))

        VagasImage(
            R.drawable.ic_error_circle,
            Modifier.width(12.dp).height(12.dp).align(Alignment.CenterVertically),
        )
        Spacer(modifier = Modifier.width(8.dp))

        Text(
            text = text,
            fontFamily = OpenSans.regularOpenSansFont,
            color = LocalVagasDesignSystem.colors.applicationHeaders.onError,
            style = MaterialTheme.typography.labelSmall
        )

    }
}

@Composable
fun VagasLabel(text: String) {
    Text(
        fontFamily = OpenSans.boldOpenSansFont,
        color = LocalVagasDesignSystem.colors.editTextFontColor.primary,
        style = MaterialTheme.typography.bodyMedium,
        text = text
    )
}

@Composable
fun VagasHeaderTitle(text: String, modifier: Modifier = Modifier) {

    // This style has no fallback, unlike the other text composables here.
    val mTextStyle = LocalVagasDesignSystem.typography.vagasHeaderTextStyle
    Text(text = text, style = mTextStyle, modifier = modifier)

}
