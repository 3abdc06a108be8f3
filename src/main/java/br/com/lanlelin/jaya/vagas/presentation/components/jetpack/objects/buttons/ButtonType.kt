/*
 * Button kinds passed to ButtonClickListener when a VagasButton is pressed.
 */
package br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.buttons

enum class ButtonType {
    CONFIRM,
    GO_TO
}
