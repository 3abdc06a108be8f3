package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.session

import br.com.lanlelin.jaya.vagas.presentation.ui.base.BaseView

/**
 * The screens the logged session can leave to.
 */
interface SessionView : BaseView {
    fun backToTutorial()

    fun openCurriculumView()

    fun openSplashView()
}
