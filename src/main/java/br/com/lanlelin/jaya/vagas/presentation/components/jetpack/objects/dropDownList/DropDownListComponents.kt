/*
 * A one-choice picker: a field styled by formFieldBackground shows the selected text or the
 * placeholder, and a tap opens a DropdownMenu of the options. The menu's open state lives here,
 * but the choice does not. The caller must pass the picked option back as selected for the field
 * to show it.
 */
@file:JvmName("DropDownListComponents")

package br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.dropDownList

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.form.formFieldBackground
import designsystem.LocalVagasDesignSystem

/**
 * A field showing the selected option (or the placeholder); a tap opens the options and a picked
 * one goes to onItemSelected.
 */
@Composable
fun VagasDropDownList(
    options: List<String>,
    selected: String?,
    placeholder: String,
    onItemSelected: (String) -> Unit
) {
    // The state is remembered per composition, so the menu starts closed each time the list enters
    // the screen.
    var expanded by remember { mutableStateOf(false) }
    Box(modifier = Modifier.fillMaxWidth()) {
        // Background and click come before padding, so the drawn box and the tap area cover the
        // padding too.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .formFieldBackground()
                .clickable { expanded = true }
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Any selected string is shown, even one not among the options; null falls back to the
            // placeholder.
            Text(
                modifier = Modifier.weight(1f),
                text = selected ?: placeholder,
                style = LocalVagasDesignSystem.typography.vagasTextFieldStyleBlack
            )
            Icon(Icons.Default.ArrowDropDown, contentDescription = null)
        }
        // Inside the Box the menu anchors to the field; with no options it opens empty.
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // The menu closes before the caller hears of the choice.
            options.forEach { option ->
                DropdownMenuItem(
                    text = { Text(option) },
                    onClick = {
                        expanded = false
                        onItemSelected(option)
                    }
                )
            }
        }
    }
}

/** A selection handler that does nothing, for a list whose choice is read elsewhere. */
fun onItemSelected(item: String): Any = Unit
