/*
 * An animator listener that sets the given view to GONE when the animation ends; the other
 * callbacks do nothing.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard.historic.list

import android.animation.Animator
import android.view.View

/**
 * Hides the footer view once its fade-out ends.
 */
class FooterAnimatorListener(private val view: View) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
    }

    /**
     * A cancelled Animator still reports onAnimationEnd, so a cancelled animation also hides the
     * view.
     */
    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
