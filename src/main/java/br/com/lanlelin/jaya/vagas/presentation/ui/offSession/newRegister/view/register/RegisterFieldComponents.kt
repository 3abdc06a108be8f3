/*
 * Compose fields of the register form, each reporting to RegisterFormActions. RegisterSelectField
 * shows a label, a drop-down of field.options and the field's error, and a pick goes to
 * onItemSelected before actions.onNext. RegisterInputField keeps its own text in remembered state
 * and cuts input to field.maxLength. It pushes the characters left into remainingCount and sends
 * the text to actions.onInputChanged. The keyboard's Next action moves on. An error shows when a
 * field's errorMessage is not empty. The recompose functions rebuild a field, and one of them
 * chooses the default remainingCount from a bit in defaults.
 */
@file:JvmName("RegisterFieldComponents")

package br.com.lanlelin.jaya.vagas.presentation.ui.offSession.newRegister.view.register

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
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
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.VagasErrorHint
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.VagasLabel
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.dropDownList.VagasDropDownList
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.form.FormInputField
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.form.FormSelectField
import br.com.lanlelin.jaya.vagas.presentation.ui.offSession.newRegister.RegisterFormActions
import designsystem.LocalVagasDesignSystem
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A register field filled by picking an option: the label, the list and the field's error. A
 * choice goes to onItemSelected and then moves on to the next field.
 */
@Composable
fun RegisterSelectField(field: FormSelectField, onItemSelected: (String) -> Unit, actions: RegisterFormActions) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        VagasLabel(text = field.label)
        VagasDropDownList(
            options = field.options,
            selected = field.selected,
            placeholder = field.label,
            onItemSelected = {
                onItemSelected(it)
                actions.onNext()
            }
        )
        VagasErrorHint(field.errorMessage, field.errorMessage.isNotEmpty())
    }
}

/**
 * A register text field of at most field.maxLength characters: the label, the field, its error
 * and the characters left (also kept in remainingCount).
 */
@Composable
fun RegisterInputField(
    field: FormInputField,
    focusRequester: FocusRequester,
    remainingCount: MutableStateFlow<Int> = remember { MutableStateFlow(field.maxLength) },
    actions: RegisterFormActions
) {
    // The shown text is never taken from field, so it starts empty on each first composition and
    // lives only in this composable.
    var text by remember { mutableStateOf("") }
    val remaining by remainingCount.collectAsState()
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        VagasLabel(text = field.label)
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester),
            value = text,
            onValueChange = {
                text = it.take(field.maxLength)
                remainingCount.value = field.maxLength - text.length
                actions.onInputChanged(field, text)
            },
            placeholder = { Text(field.placeholder) },
            isError = field.errorMessage.isNotEmpty(),
            singleLine = true,
            textStyle = LocalVagasDesignSystem.typography.vagasTextFieldStyleBlack,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onNext = { actions.onNext() })
        )
        Row(modifier = Modifier.fillMaxWidth()) {
            VagasErrorHint(field.errorMessage, field.errorMessage.isNotEmpty())
            Spacer(modifier = Modifier.weight(1f))
            // Read from the flow, so a caller that writes remainingCount also changes the number
            // shown.
            Text(text = remaining.toString(), color = LocalVagasDesignSystem.colors.editTextFontColor.primary)
        }
    }
}

// Restart entries called from the Java dispatchers.

@Composable
fun recomposeSelectField(
    field: FormSelectField, onItemSelected: (String) -> Unit, actions: RegisterFormActions, changed: Int
): Any {
    // changed is not used.
    RegisterSelectField(field, onItemSelected, actions)
    return Unit
}

@Composable
fun recomposeInputField(
    field: FormInputField, focusRequester: FocusRequester, remainingCount: MutableStateFlow<Int>,
    actions: RegisterFormActions, changed: Int, defaults: Int
): Any {
    // When bit 0b100 of defaults is set, the passed remainingCount is ignored and
    // RegisterInputField builds its own default flow. changed is not used.
    if (defaults and 0b100 != 0) RegisterInputField(field = field, focusRequester = focusRequester, actions = actions)
    else RegisterInputField(field, focusRequester, remainingCount, actions)
    return Unit
}
