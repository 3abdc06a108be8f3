/*
 * Resolves MenuPresenter from the Koin scope of the given ComponentCallbacks, using the stored
 * qualifier and parameters. Being a Function0, it fits wherever a () -> MenuPresenter is needed,
 * and each invoke looks it up again.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.menu

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectMenuPresenterLambda(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<MenuPresenter> {
    override fun invoke(): MenuPresenter {
        return componentCallbacks.getKoinScope().get(MenuPresenter::class, qualifier, parameters)
    }
}
