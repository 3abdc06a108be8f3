/*
 * Check box composables. VagasCheckBox keeps its own checked state and reports each change, and
 * DefaultCheckBox is a sample with no info icon. recomposeDefaultCheckBox draws the sample again.
 * recomposeCheckBox calls VagasCheckBox again with the given arguments, putting a parameter's
 * default in place wherever that parameter's bit is set in defaults.
 */
@file:JvmName("CheckBoxComponents")

package br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import designsystem.LocalVagasDesignSystem

/**
 * A check box with its text and, when an info link or description is given, an info icon that
 * calls onInfoClick.
 */
@Composable
fun VagasCheckBox(
    text: String,
    infoLink: String? = null,
    onCheckedChange: (Boolean) -> Unit,
    onInfoClick: () -> Unit = {},
    contentDescription: String? = null,
    checked: Boolean? = false
) {
    // The state is remembered without a key, so checked only seeds the first composition; passing
    // a different checked value later does not change the box, and null counts as unchecked.
    var isChecked by remember { mutableStateOf(checked ?: false) }
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Local state is updated before the caller hears of the change, so the box redraws even if
        // the caller ignores it.
        Checkbox(
            checked = isChecked,
            onCheckedChange = {
                isChecked = it
                onCheckedChange(it)
            },
            colors = CheckboxDefaults.colors(checkedColor = LocalVagasDesignSystem.colors.blue)
        )
        VagasText(modifier = Modifier.weight(1f), text = text, maxLines = Int.MAX_VALUE)
        // Any non-null link or description shows the icon, even an empty string.
        if (infoLink != null || contentDescription != null) {
            IconButton(onClick = onInfoClick) {
                InfoIconContent(infoLink, contentDescription).invoke(currentComposer, 0)
            }
        }
    }
}

@Composable
fun DefaultCheckBox() {
    VagasCheckBox(text = "Aceito os termos de uso", onCheckedChange = { onCheckedChange(it) })
}

/** The check handler of DefaultCheckBox: the sample keeps no state outside the box. */
fun onCheckedChange(checked: Boolean?): Any = Unit

@Composable
fun recomposeCheckBox(
    text: String, infoLink: String?, onCheckedChange: (Boolean) -> Unit, onInfoClick: () -> Unit,
    contentDescription: String?, checked: Boolean?, changed: Int, defaults: Int
): Any {
    // The bits follow parameter order, with text as bit 0: for defaults 0b101010 the box gets no
    // info link, an empty onInfoClick and starts unchecked, while contentDescription passes
    // through.
    VagasCheckBox(
        text = text,
        infoLink = if (defaults and 0b10 != 0) null else infoLink,
        onCheckedChange = onCheckedChange,
        onInfoClick = if (defaults and 0b1000 != 0) ({}) else onInfoClick,
        contentDescription = if (defaults and 0b10000 != 0) null else contentDescription,
        checked = if (defaults and 0b100000 != 0) false else checked
    )
    return Unit
}

@Composable
fun recomposeDefaultCheckBox(changed: Int): Any {
    DefaultCheckBox()
    return Unit
}
