package br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.form

/**
 * A field of a form filled by picking one of its options.
 */
data class FormSelectField(
    val label: String,
    val options: List<String>,
    val selected: String? = null,
    val errorMessage: String = ""
)
