/*
 * Draws a button driven by its model. A press keeps no state here: it calls the model's
 * ButtonAction with the whole model, which reports the type and label to its listener.
 * recomposeButton calls it again.
 */
@file:JvmName("ButtonContentComponents")

package br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fonts.OpenSans

/**
 * A full-width button in the model's colours; a press goes to the model's ButtonAction.
 */
@Composable
fun VagasButton(buttonModel: ButtonModel, enabled: Boolean = true) {
    // When disabled, the button takes no presses and uses ButtonDefaults' disabled colours, since
    // only the enabled colours come from the model.
    Button(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp),
        onClick = { buttonModel.buttonAction.onClick(buttonModel) },
        enabled = enabled,
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = buttonModel.backgroundColor,
            contentColor = buttonModel.textColor
        )
    ) {
        Text(text = buttonModel.label, fontFamily = OpenSans.boldOpenSansFont)
    }
}

@Composable
fun recomposeButton(buttonModel: ButtonModel, enabled: Boolean, changed: Int, defaults: Int): Any {
    // enabled is bit 1 (buttonModel is bit 0); with that bit set, the button is enabled whatever
    // value was passed.
    VagasButton(buttonModel, if (defaults and 0b10 != 0) true else enabled)
    return Unit
}
