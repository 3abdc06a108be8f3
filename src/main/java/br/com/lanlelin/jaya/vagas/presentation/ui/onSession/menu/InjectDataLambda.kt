/*
 * Resolves TabListNavigation from the Koin scope of the given ComponentCallbacks, using the stored
 * qualifier and parameters. As a Function0 it can stand wherever a () -> TabListNavigation is
 * expected, and each invoke does a new scope lookup.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.menu

import android.content.ComponentCallbacks
import navigation.TabListNavigation
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectDataLambda(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<TabListNavigation> {
    override fun invoke(): TabListNavigation {
        return componentCallbacks.getKoinScope().get(TabListNavigation::class, qualifier, parameters)
    }
}
