/*
 * Builds a modal dialog: a white rounded card holding a title, a message of any length and the
 * caller's content in a padded column. The card can take focus through the caller's
 * FocusRequester. recomposeDialog calls it again, substituting the plain Modifier when needed.
 */
@file:JvmName("DialogComponents")

package br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.dialogs

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.VagasText
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.VagasTitleText

/**
 * A dialog card with the title, the message and the given content below them; dismissing it
 * calls onDismiss. focusRequester is attached to the card.
 */
@Composable
fun VagasDialog(
    modifier: Modifier = Modifier,
    title: String,
    message: String,
    focusRequester: FocusRequester,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit
) {
    // A back press or an outside tap only calls onDismiss; the dialog stays until the caller stops
    // composing VagasDialog.
    Dialog(onDismissRequest = onDismiss) {
        // focusRequester must come before focusable so it targets the card. Request focus only
        // after the dialog has composed, or the requester has no target.
        Card(
            modifier = modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .focusable(),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                // The title sits flush with the padding, 8dp above the message, whose lines are
                // unlimited; the Spacer keeps 16dp before the content.
                VagasTitleText(text = title, top = 0.dp, bottom = 8.dp)
                VagasText(text = message, maxLines = Int.MAX_VALUE)
                Spacer(modifier = Modifier.height(16.dp))
                content()
            }
        }
    }
}

@Composable
fun recomposeDialog(
    modifier: Modifier?, title: String, message: String, focusRequester: FocusRequester,
    onDismiss: () -> Unit, content: @Composable () -> Unit, changed: Int, defaults: Int
): Any {
    // Bit 0 is modifier; a null modifier also falls back to the plain Modifier.
    VagasDialog(
        modifier = if (defaults and 0b1 != 0 || modifier == null) Modifier else modifier,
        title = title,
        message = message,
        focusRequester = focusRequester,
        onDismiss = onDismiss,
        content = content
    )
    return Unit
}
