/*
 * Draws the result of a job application with Compose. JobApplicationContent copies the fragment's
 * view model into an immutable JobApplicationState and passes it on with the view's context.
 * JobApplicationScreen then picks the message, labels, colours and icon from the message type, and
 * both buttons report through one ButtonAction, told apart by ButtonType CONFIRM or GO_TO and
 * their label. JvmName sets the Java facade class to JobApplicationComponents instead of
 * JobApplicationComponentsKt. The recompose functions wrap each composable and ignore changed.
 */
@file:JvmName("JobApplicationComponents")

package br.com.lanlelin.jaya.vagas.presentation.ui.common.search.jobApplication

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import br.com.lanlelin.jaya.vagas.R
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.VagasImage
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.VagasTextList
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.buttons.ButtonAction
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.buttons.ButtonClickListener
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.buttons.ButtonModel
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.buttons.ButtonType
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.buttons.VagasButton
import com.bumptech.glide.Glide
import designsystem.LocalVagasDesignSystem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The job-application result of the fragment's view model; its buttons report to the fragment.
 */
@Composable
fun JobApplicationContent(jobApplicationFragment: JobApplicationFragment, composeView: ComposeView) {
    // The view model's fields are plain vars, not Compose state, so changing them later does not
    // recompose this screen by itself.
    val viewModel = jobApplicationFragment.viewModel
    JobApplicationScreen(
        state = JobApplicationState(
            messageType = viewModel.messageType,
            imageUrl = viewModel.imageUrl,
            userName = viewModel.userName,
            incompatibleList = viewModel.incompatibleList,
            messageContent = viewModel.messageContent,
            needASimpleBackButton = viewModel.jobData.needASimpleBackButton
        ),
        context = composeView.context,
        buttonAction = ButtonAction(jobApplicationFragment)
    )
}

/**
 * A header in the message type's colour with the image and the title, the message below it (for
 * an incompatible profile followed by the items it lacks) and the white CONFIRM and blue GO_TO
 * buttons. With needASimpleBackButton the blue button reads "back".
 */
@Composable
fun JobApplicationScreen(state: JobApplicationState, context: Context, buttonAction: ButtonAction) {
    val type = state.messageType
    // The when covers all four constants with no else, so a new message type fails to compile
    // until it gets a branch here. Only UNAVAILABLE_JOB_N1 shows the server's messageContent; the
    // others use local strings, with the user's name for APPLIED_JOB and INCOMPATIBLE_PROFILE_N4.
    val message = when (type) {
        JobApplicationMessageType.APPLIED_JOB ->
            context.getString(R.string.job_application_applied_message, state.userName)
        JobApplicationMessageType.INCOMPATIBLE_PROFILE_N4 ->
            context.getString(R.string.job_application_incompatible_message, state.userName)
        JobApplicationMessageType.IMPOSSIBLE_JOB_N5 ->
            context.getString(R.string.job_application_impossible_message)
        JobApplicationMessageType.UNAVAILABLE_JOB_N1 -> state.messageContent
    }
    // Only the label changes: APPLIED_JOB shows job_application_button_more_jobs, or
    // job_application_button_back with the flag set, yet the button still reports GO_TO.
    val goToLabel =
        if (state.needASimpleBackButton) R.string.job_application_button_back else type.goToLabel

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(jobAlertBackgroundColor)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(type.headerColor)
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            JobApplicationImage(state.imageUrl, type, context)
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = context.getString(type.title),
                style = LocalVagasDesignSystem.typography.vagasHeaderTextStyle
            )
        }
        // weight(1f) gives the body all the height left after the header and buttons, so a long
        // message scrolls while the buttons stay at the bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(24.dp)
        ) {
            JobApplicationText(Modifier.fillMaxWidth(), message)
            // Only the incompatible-profile outcome lists the missing items, in red.
            if (type == JobApplicationMessageType.INCOMPATIBLE_PROFILE_N4) {
                Spacer(modifier = Modifier.height(8.dp))
                VagasTextList(state.incompatibleList, jobApplicationTextFieldStyleRed)
            }
        }
        HorizontalDivider(color = jobAlertButtonTopLine)
        Spacer(modifier = Modifier.height(8.dp))
        VagasButton(
            ButtonModel(
                label = context.getString(type.confirmLabel),
                buttonType = ButtonType.CONFIRM,
                backgroundColor = jobAlertWhitebuttoncolor,
                textColor = jobAlertWhitebuttontextcolor,
                buttonAction = buttonAction
            )
        )
        VagasButton(
            ButtonModel(
                label = context.getString(goToLabel),
                buttonType = ButtonType.GO_TO,
                backgroundColor = jobAlertBluebuttoncolor,
                textColor = jobAlertBluebuttontextcolor,
                buttonAction = buttonAction
            )
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * The image at imageUrl, loaded by Glide; until it is there, or when there is none, the icon of
 * the message type.
 */
@Composable
private fun JobApplicationImage(imageUrl: String?, type: JobApplicationMessageType, context: Context) {
    // Keyed on imageUrl, so a new URL restarts the load; the value starts null and stays null for
    // a null or empty URL. The blocking Glide get runs on the IO dispatcher, and any failure
    // becomes null through runCatching.
    val bitmap by produceState<ImageBitmap?>(initialValue = null, imageUrl) {
        if (!imageUrl.isNullOrEmpty()) {
            value = withContext(Dispatchers.IO) {
                runCatching {
                    // The application context keeps the load off any activity's lifecycle.
                    Glide.with(context.applicationContext).asBitmap().load(imageUrl).submit().get()
                        .asImageBitmap()
                }.getOrNull()
            }
        }
    }
    // A delegated property cannot be smart-cast, so it is copied to a local first.
    val loaded = bitmap
    if (loaded != null) {
        VagasImage(loaded, Modifier.size(96.dp).clip(CircleShape))
    } else {
        // APPLIED_JOB gets a check mark, IMPOSSIBLE_JOB_N5 an info icon, and the other two types a
        // warning.
        Icon(
            imageVector = when (type) {
                JobApplicationMessageType.APPLIED_JOB -> Icons.Default.CheckCircle
                JobApplicationMessageType.IMPOSSIBLE_JOB_N5 -> Icons.Default.Info
                else -> Icons.Default.Warning
            },
            contentDescription = null,
            tint = Color.White,
            modifier = Modifier.size(96.dp)
        )
    }
}

@Composable
fun JobApplicationText(modifier: Modifier, text: String) {
    Text(modifier = modifier, text = text, style = jobApplicationTextFieldStyleBlack)
}

/**
 * A fixed sample: an applied job for "Maria" with no image, so the icon shows, and a listener that
 * ignores clicks.
 */
@Composable
fun DefaultJobApplication() {
    JobApplicationScreen(
        state = JobApplicationState(
            messageType = JobApplicationMessageType.APPLIED_JOB,
            imageUrl = null,
            userName = "Maria",
            incompatibleList = emptyList(),
            messageContent = "",
            needASimpleBackButton = false
        ),
        context = LocalContext.current,
        buttonAction = ButtonAction(object : ButtonClickListener {
            override fun onButtonClick(buttonType: ButtonType, buttonLabel: String) {}
        })
    )
}

// Restart entries called from the Java dispatchers.

@Composable
fun recomposeJobApplicationText(modifier: Modifier, text: String, changed: Int): Any {
    JobApplicationText(modifier, text)
    return Unit
}

/**
 * Composes the full screen on every call; changed is ignored and Unit is returned.
 */
@Composable
fun recomposeJobApplication(
    state: JobApplicationState, context: Context, buttonAction: ButtonAction, changed: Int
): Any {
    JobApplicationScreen(state, context, buttonAction)
    return Unit
}

@Composable
fun recomposeDefaultJobApplication(changed: Int): Any {
    DefaultJobApplication()
    return Unit
}
