/*
 * Replays one of four composable calls built from three captured values, chosen by kind: a
 * clickable text part, a text link, a job application view or a register select field. Each kind
 * gives the text, style and callback slots its own types. invoke casts them back before forwarding
 * them with the flags, the composer and the change value.
 */
package br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.buttons.ButtonAction;
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.form.FormSelectField;
import br.com.lanlelin.jaya.vagas.presentation.ui.common.search.jobApplication.JobApplicationComponents;
import br.com.lanlelin.jaya.vagas.presentation.ui.common.search.jobApplication.JobApplicationState;
import br.com.lanlelin.jaya.vagas.presentation.ui.offSession.newRegister.RegisterFormActions;
import br.com.lanlelin.jaya.vagas.presentation.ui.offSession.newRegister.view.register.RegisterFieldComponents;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchFormComposable implements Function2 {
    public final int kind;
    public final Object text;
    public final Object callback;
    public final Object style;
    public final int flags;

    /**
     * The argument order is text, style, callback, flags, kind, unlike the kind 1 constructor
     * below, which takes callback before style.
     */
    public DispatchFormComposable(Object text, Object style, Object callback, int flags, int kind) {
        this.kind = kind;
        this.text = text;
        this.style = style;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;
                int value = (Integer) p2;
                // Here style carries the clickable part as a String, not as a TextStyle.
                return TextComponents.clickablePartUpdater((String) text, (String) style, (Function0) callback, flags, composer, value);
            }
            case 1: {
                Composer composer = (Composer) p1;
                int value = (Integer) p2;
                return TextComponents.textLinkUpdater((String) text, (Function0) callback, (TextStyle) style, flags, composer, value);
            }
            case 2: {
                Composer composer = (Composer) p1;
                int value = (Integer) p2;
                // For kind 2 the slots hold a JobApplicationState, a Context and a ButtonAction.
                return JobApplicationComponents.recomposeJobApplication((JobApplicationState) text, (Context) style, (ButtonAction) callback, flags, composer, value);
            }
            default: {
                Composer composer = (Composer) p1;
                int value = (Integer) p2;
                // Every kind other than 0, 1 and 2 arrives here, with text as a FormSelectField,
                // style as a Function1 and callback as RegisterFormActions.
                return RegisterFieldComponents.recomposeSelectField((FormSelectField) text, (Function1) style, (RegisterFormActions) callback, flags, composer, value);
            }
        }
    }

    public DispatchFormComposable(String text, Function0 callback, TextStyle style, int flags) {
        this.kind = 1;
        this.text = text;
        this.callback = callback;
        this.style = style;
        this.flags = flags;
    }
}
