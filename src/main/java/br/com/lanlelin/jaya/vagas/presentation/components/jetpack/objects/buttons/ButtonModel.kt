/*
 * Everything a VagasButton shows and reports: its label, type, colours and press action.
 */
package br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.buttons

import androidx.compose.ui.graphics.Color

data class ButtonModel(
    val label: String,
    val buttonType: ButtonType,
    val backgroundColor: Color,
    val textColor: Color,
    val buttonAction: ButtonAction
)
