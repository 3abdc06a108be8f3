/*
 * Resolves WebViewPresenter from the Koin scope of the given ComponentCallbacks, using the stored
 * qualifier and parameters. As a Function0 it can be passed wherever a () -> WebViewPresenter is
 * expected, and every invoke does a new scope lookup.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.menu

import android.content.ComponentCallbacks
import br.com.lanlelin.jaya.vagas.presentation.ui.common.links.WebViewPresenter
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectLinksLambda(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<WebViewPresenter> {
    override fun invoke(): WebViewPresenter {
        return componentCallbacks.getKoinScope().get(WebViewPresenter::class, qualifier, parameters)
    }
}
