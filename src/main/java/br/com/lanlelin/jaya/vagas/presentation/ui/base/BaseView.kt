package br.com.lanlelin.jaya.vagas.presentation.ui.base

/**
 * A screen a presenter attaches to through onTakeView.
 */
interface BaseView : IBaseView
