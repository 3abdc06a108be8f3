package br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.topBar

/**
 * Told when the close button of a VagasTopBarArea is pressed.
 */
interface TopBarAreaCallback {
    fun onCloseClick()
}
