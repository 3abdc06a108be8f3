package br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.buttons

/**
 * Told which button was pressed, by its type and label.
 */
interface ButtonClickListener {
    fun onButtonClick(buttonType: ButtonType, buttonLabel: String)
}
