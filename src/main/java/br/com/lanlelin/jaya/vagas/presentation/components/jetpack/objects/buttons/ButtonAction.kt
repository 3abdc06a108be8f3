package br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.buttons

/**
 * What a pressed VagasButton does: it reports its type and label to the listener.
 */
class ButtonAction(private val buttonClickListener: ButtonClickListener) {
    fun onClick(buttonModel: ButtonModel) {
        buttonClickListener.onButtonClick(buttonModel.buttonType, buttonModel.label)
    }
}
