/*
 * Compose UI for the duplicate-profile screen. DupProfileContent places DupProfileScreen in a
 * white full-size column and adds a help link opened through WebViewPresenter. DupProfileScreen
 * shows the found account's name and email above two buttons that share one ButtonAction, and the
 * clicked button's type picks the NewRegisterView call. DefaultDupProfile draws the screen with
 * sample data and a view whose methods do nothing. The recompose functions rerun a composable,
 * ignore their changed flag and return Unit. The JvmName fixes the Java class name under which
 * callers reach these functions.
 */
@file:JvmName("DupProfileComponents")

package br.com.lanlelin.jaya.vagas.presentation.ui.offSession.newRegister.view.dupProfile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.lanlelin.jaya.vagas.R
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.VagasLabel
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.VagasText
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.VagasTextLink
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.VagasTitleText
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.buttons.ButtonAction
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.buttons.ButtonClickListener
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.buttons.ButtonModel
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.buttons.ButtonType
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.buttons.VagasButton
import br.com.lanlelin.jaya.vagas.presentation.ui.common.links.WebLink
import br.com.lanlelin.jaya.vagas.presentation.ui.common.links.WebViewPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.offSession.newRegister.NewRegisterView
import designsystem.LocalVagasDesignSystem
import model.DupProfile

/**
 * The duplicate-profile screen: the account found, its two ways out (login and password
 * recovery, through view) and a link to the help pages.
 */
@Composable
fun DupProfileContent(dupProfile: DupProfile, webView: WebViewPresenter, view: NewRegisterView) {
    // Read during composition because a CompositionLocal cannot be read inside the onClick lambda,
    // which only uses the captured value.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The screen body comes first, so the help link sits under the buttons.
        DupProfileScreen(dupProfile, view)
        VagasTextLink(
            text = stringResource(R.string.dup_profile_help),
            onClick = { webView.openWebView(WebLink.HELP, context) },
            style = LocalVagasDesignSystem.typography.vagasTextFieldStyleBlack.copy(
                color = LocalVagasDesignSystem.colors.blue
            )
        )
    }
}

/**
 * The account found and the buttons: CONFIRM logs in, GO_TO recovers the password.
 */
@Composable
fun DupProfileScreen(dupProfile: DupProfile, view: NewRegisterView) {
    // Keyed on view, so the same ButtonAction survives recompositions and is rebuilt only when a
    // different view is passed.
    val buttonAction = remember(view) {
        ButtonAction(object : ButtonClickListener {
            override fun onButtonClick(buttonType: ButtonType, buttonLabel: String) {
                // Only the button's type decides the action, and the label is ignored.
                when (buttonType) {
                    ButtonType.CONFIRM -> view.goToLogin()
                    ButtonType.GO_TO -> view.goToRecoveryPassword()
                }
            }
        })
    }
    Column(modifier = Modifier.fillMaxWidth()) {
        // The 24dp padding covers the texts only. The buttons below sit in the unpadded outer
        // column.
        Column(modifier = Modifier.fillMaxWidth().padding(24.dp)) {
            VagasTitleText(text = stringResource(R.string.dup_profile_title), top = 0.dp, bottom = 8.dp)
            VagasText(text = stringResource(R.string.dup_profile_message), maxLines = Int.MAX_VALUE)
            Spacer(modifier = Modifier.height(16.dp))
            // Name and email are shown exactly as the DupProfile holds them. When the activity had
            // no extra, this is a default DupProfile.
            VagasLabel(text = dupProfile.name)
            VagasText(text = dupProfile.email)
            Spacer(modifier = Modifier.height(24.dp))
        }
        // Both buttons pass the same buttonAction, and only their buttonType tells it apart. Their
        // colours are swapped: this one is white on blue, the next is blue on white.
        VagasButton(
            ButtonModel(
                label = stringResource(R.string.dup_profile_login),
                buttonType = ButtonType.CONFIRM,
                backgroundColor = LocalVagasDesignSystem.colors.blue,
                textColor = Color.White,
                buttonAction = buttonAction
            )
        )
        VagasButton(
            ButtonModel(
                label = stringResource(R.string.dup_profile_recovery_password),
                buttonType = ButtonType.GO_TO,
                backgroundColor = Color.White,
                textColor = LocalVagasDesignSystem.colors.blue,
                buttonAction = buttonAction
            )
        )
    }
}

/**
 * Sample profile plus a do-nothing NewRegisterView, so the screen can be drawn without any
 * activity behind it.
 */
@Composable
fun DefaultDupProfile() {
    DupProfileScreen(
        dupProfile = DupProfile(name = "Maria Silva", email = "m***@email.com"),
        view = object : NewRegisterView {
            override fun goToLogin() {}
            override fun goToRecoveryPassword() {}
        }
    )
}

/** A selection handler that does nothing: the screen shows one profile, so there is no choice. */
fun onProfileSelected(index: Int?): Any = Unit

// Restart entries called from the Java dispatchers.

@Composable
fun recomposeDupProfile(dupProfile: DupProfile, view: NewRegisterView, changed: Int): Any {
    // changed is not used. The screen is simply composed again with the same arguments.
    DupProfileScreen(dupProfile, view)
    return Unit
}

@Composable
fun recomposeDefaultDupProfile(changed: Int): Any {
    // changed is not used, and the sample screen is redrawn as is.
    DefaultDupProfile()
    return Unit
}
