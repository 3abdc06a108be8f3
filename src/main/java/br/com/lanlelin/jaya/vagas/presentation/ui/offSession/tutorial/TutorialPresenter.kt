/*
 * Lists the tutorial's title string ids in display order and tells whether a position is the final
 * one.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.offSession.tutorial

import br.com.lanlelin.jaya.vagas.R

/**
 * The tutorial's pages, in order.
 */
class TutorialPresenter {

    val pages: List<Int> = listOf(
        R.string.tutorial_title_1,
        R.string.tutorial_title_2,
        R.string.tutorial_title_3
    )

    /**
     * With three pages, only position 2 is last.
     */
    fun isLastPage(position: Int): Boolean = position == pages.size - 1
}
