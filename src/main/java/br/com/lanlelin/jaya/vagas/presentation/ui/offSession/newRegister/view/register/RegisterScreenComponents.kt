/*
 * Compose frame of the register form. RegisterForm builds one remembered ButtonAction that calls
 * onSubmit for any button. It lays out the title, the submit button and a text whose clickable
 * part calls onLogin inside a padded, focusable column. DefaultRegister draws the form with empty
 * callbacks and a remembered FocusRequester. The recompose functions let Java callers redraw these
 * composables. recomposeRegisterForm falls back to a plain Modifier when its default bit is set or
 * the modifier is null.
 */
@file:JvmName("RegisterScreenComponents")

package br.com.lanlelin.jaya.vagas.presentation.ui.offSession.newRegister.view.register

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.lanlelin.jaya.vagas.R
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.VagasTextWithClickablePart
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.VagasTitleText
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.buttons.ButtonAction
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.buttons.ButtonClickListener
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.buttons.ButtonModel
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.buttons.ButtonType
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.buttons.VagasButton
import designsystem.LocalVagasDesignSystem

/**
 * The frame of the register form: its title, the submit button (onSubmit) and the link to the
 * login of an existing account (onLogin). focusRequester is attached to the form.
 */
@Composable
fun RegisterForm(
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester,
    onSubmit: () -> Unit,
    onLogin: () -> Unit
) {
    // Keyed on onSubmit. A new lambda instance on every recomposition rebuilds the ButtonAction
    // each time, while a stable one keeps it.
    val submitAction = remember(onSubmit) {
        ButtonAction(object : ButtonClickListener {
            // buttonType and buttonLabel are ignored, so any click submits.
            override fun onButtonClick(buttonType: ButtonType, buttonLabel: String) = onSubmit()
        })
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .focusable()
            .padding(16.dp)
    ) {
        VagasTitleText(text = stringResource(R.string.register_form_title), top = 0.dp, bottom = 8.dp)
        Spacer(modifier = Modifier.height(16.dp))
        VagasButton(
            ButtonModel(
                label = stringResource(R.string.register_form_submit),
                buttonType = ButtonType.CONFIRM,
                backgroundColor = LocalVagasDesignSystem.colors.blue,
                textColor = Color.White,
                buttonAction = submitAction
            )
        )
        Spacer(modifier = Modifier.height(8.dp))
        VagasTextWithClickablePart(
            text = stringResource(R.string.register_form_has_account),
            clickableText = stringResource(R.string.register_form_login),
            onClick = onLogin
        )
    }
}

@Composable
fun DefaultRegister() {
    // remember keeps one FocusRequester for this sample across recompositions.
    RegisterForm(focusRequester = remember { FocusRequester() }, onSubmit = {}, onLogin = {})
}

// Restart entries called from the Java dispatchers.

@Composable
fun recomposeRegisterForm(
    modifier: Modifier?, focusRequester: FocusRequester, onSubmit: () -> Unit, onLogin: () -> Unit,
    changed: Int, defaults: Int
): Any {
    RegisterForm(
        modifier = if (defaults and 0b1 != 0 || modifier == null) Modifier else modifier,
        focusRequester = focusRequester,
        onSubmit = onSubmit,
        onLogin = onLogin
    )
    return Unit
}

@Composable
fun recomposeDefaultRegister(changed: Int): Any {
    // changed is not used, and the sample form is redrawn as is.
    DefaultRegister()
    return Unit
}
