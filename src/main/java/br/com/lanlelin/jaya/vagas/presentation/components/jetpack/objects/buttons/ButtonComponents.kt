/*
 * Sample confirm button: a blue VagasButton with white text whose listener ignores the press.
 * recomposeDefaultButton draws it again.
 */
@file:JvmName("ButtonComponents")

package br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import designsystem.LocalVagasDesignSystem

@Composable
fun DefaultButton() {
    VagasButton(
        ButtonModel(
            label = "Confirmar",
            buttonType = ButtonType.CONFIRM,
            backgroundColor = LocalVagasDesignSystem.colors.blue,
            textColor = Color.White,
            buttonAction = ButtonAction(object : ButtonClickListener {
                // The press still travels through ButtonAction to this listener, which does
                // nothing with it.
                override fun onButtonClick(buttonType: ButtonType, buttonLabel: String) {}
            })
        )
    )
}

@Composable
fun recomposeDefaultButton(changed: Int): Any {
    DefaultButton()
    return Unit
}
