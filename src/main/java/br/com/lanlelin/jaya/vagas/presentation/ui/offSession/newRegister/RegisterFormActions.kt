package br.com.lanlelin.jaya.vagas.presentation.ui.offSession.newRegister

import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.form.FormInputField

/**
 * What the register fields report: each new text of an input field, and the move to the next
 * field (keyboard "next" on an input, a choice on a select field).
 */
interface RegisterFormActions {
    fun onInputChanged(field: FormInputField, value: String)

    fun onNext()
}
