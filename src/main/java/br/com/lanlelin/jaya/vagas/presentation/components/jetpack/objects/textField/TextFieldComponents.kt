/*
 * A length-capped outlined text field. It keeps the text in local state and trims each edit to
 * maxLength. It then writes the characters left to the shared remainingCount flow and passes the
 * trimmed text to the callback. The counter under the field reads that same flow back.
 * recomposeTextField calls it again with the same arguments.
 */
@file:JvmName("TextFieldComponents")

package br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.textField

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.style.TextAlign
import designsystem.LocalVagasDesignSystem
import fonts.OpenSans
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A text field that takes at most maxLength characters. Each change goes to the callback and
 * the characters left to remainingCount, shown under the field.
 */
@Composable
fun VagasTextField(
    value: String,
    maxLength: Int,
    placeholder: String,
    label: String,
    focusRequester: FocusRequester,
    remainingCount: MutableStateFlow<Int>,
    callback: TextFieldCallback
) {
    // Seeded once from value, trimmed; with no key, a later different value is not shown. A
    // negative maxLength makes take throw IllegalArgumentException.
    var text by remember { mutableStateOf(value.take(maxLength)) }
    // The field writes this flow only on edits, so the caller must seed it, for instance with
    // maxLength minus the length of value; otherwise the counter is wrong until the first
    // keystroke.
    val remaining by remainingCount.collectAsState()
    Column(modifier = Modifier.fillMaxWidth()) {
        // Pasting 103 characters with maxLength 100 keeps the first 100 and sets the count to 0.
        // The trim runs before the count and the callback, so both see the kept text.
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester),
            value = text,
            onValueChange = {
                text = it.take(maxLength)
                remainingCount.value = maxLength - text.length
                callback.onValueChanged(text)
            },
            label = { Text(text = label, fontFamily = OpenSans.regularOpenSansFont) },
            placeholder = { Text(text = placeholder, fontFamily = OpenSans.regularOpenSansFont) },
            textStyle = LocalVagasDesignSystem.typography.vagasTextFieldStyleBlack,
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = LocalVagasDesignSystem.colors.blue,
                focusedLabelColor = LocalVagasDesignSystem.colors.blue
            )
        )
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = remaining.toString(),
            textAlign = TextAlign.End,
            color = LocalVagasDesignSystem.colors.editTextFontColor.primary
        )
    }
}

/** A text handler that does nothing, for a field whose text is read only from the field. */
fun onTextChanged(value: String): Any = Unit

@Composable
fun recomposeTextField(
    value: String, maxLength: Int, placeholder: String, label: String, focusRequester: FocusRequester,
    remainingCount: MutableStateFlow<Int>, callback: TextFieldCallback, changed: Int
): Any {
    VagasTextField(value, maxLength, placeholder, label, focusRequester, remainingCount, callback)
    return Unit
}
