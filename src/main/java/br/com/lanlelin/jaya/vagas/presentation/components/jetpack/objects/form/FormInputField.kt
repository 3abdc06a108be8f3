package br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.form

/**
 * A text field of a form: its label, the text shown while empty, the longest text it takes and
 * the error shown under it ("" for none).
 */
data class FormInputField(
    val label: String,
    val placeholder: String = "",
    val maxLength: Int = 100,
    val errorMessage: String = ""
)
