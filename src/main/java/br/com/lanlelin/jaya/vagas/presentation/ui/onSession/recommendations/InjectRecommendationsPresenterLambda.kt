/*
 * Resolves RecommendationsPresenter from the Koin scope of the given ComponentCallbacks, using the
 * stored qualifier and parameters. As a Function0 it can be used wherever a () ->
 * RecommendationsPresenter is expected, and each invoke performs a new scope lookup.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.recommendations

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectRecommendationsPresenterLambda(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?)
    : Function0<RecommendationsPresenter> {
    override fun invoke(): RecommendationsPresenter {
        return componentCallbacks.getKoinScope().get(RecommendationsPresenter::class, qualifier, parameters)
    }
}
