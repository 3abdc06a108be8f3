package br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.textField

/**
 * Told each new text of a VagasTextField.
 */
interface TextFieldCallback {
    fun onValueChanged(value: String)
}
