package br.com.lanlelin.jaya.vagas.presentation.ui.base

import androidx.lifecycle.ViewModel

/**
 * View model of the tutorial screens.
 */
class TutorialViewModel : ViewModel()
