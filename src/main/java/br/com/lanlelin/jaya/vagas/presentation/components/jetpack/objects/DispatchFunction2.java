/*
 * Calls one of seven default composables, picked by kind: a check box, a button, a top bar area, a
 * top bar, a job application, a duplicate profile or the register screen. Only the flag word is
 * captured, so each call gets the stored flags plus the composer and the change value that are
 * passed in.
 */
package br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects;

import androidx.compose.runtime.Composer;

import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.buttons.ButtonComponents;
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.topBar.TopBarAreaKt;
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.topBar.TopBarComponents;
import br.com.lanlelin.jaya.vagas.presentation.ui.common.search.jobApplication.JobApplicationComponents;
import br.com.lanlelin.jaya.vagas.presentation.ui.offSession.newRegister.view.dupProfile.DupProfileComponents;
import br.com.lanlelin.jaya.vagas.presentation.ui.offSession.newRegister.view.register.RegisterScreenComponents;

import kotlin.jvm.functions.Function2;

public final class DispatchFunction2 implements Function2 {
    public final int kind;
    public final int flags;

    /**
     * Takes flags before kind; swapping the two still compiles, since both are int.
     */
    public DispatchFunction2(int flags, int kind) {
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Composer composer = (Composer) p1;
        // Both casts run before the switch, so every kind needs a Composer and an Integer.
        int value = (Integer) p2;
        switch (kind) {
            case 0:
                return CheckBoxComponents.recomposeDefaultCheckBox(flags, composer, value);
            case 1:
                return ButtonComponents.recomposeDefaultButton(flags, composer, value);
            case 2:
                return TopBarAreaKt.recomposeDefaultTopBarArea(flags, composer, value);
            case 3:
                return TopBarComponents.recomposeDefaultTopBar(flags, composer, value);
            case 4:
                return JobApplicationComponents.recomposeDefaultJobApplication(flags, composer, value);
            case 5:
                return DupProfileComponents.recomposeDefaultDupProfile(flags, composer, value);
            // Any kind outside 0 to 5 renders the register screen.
            default:
                return RegisterScreenComponents.recomposeDefaultRegister(flags, composer, value);
        }
    }
}
