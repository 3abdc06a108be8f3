/*
 * Replays one of three composable calls (a title text, the register form or a register input
 * field), chosen by kind, from four captured slots and two flag words. The slot names suit only
 * some kinds. Each case casts text, typography, callback and style to its own types, then forwards
 * them with the composer and the change value.
 */
package br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.text.TextStyle;

import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.form.FormInputField;
import br.com.lanlelin.jaya.vagas.presentation.ui.offSession.newRegister.RegisterFormActions;
import br.com.lanlelin.jaya.vagas.presentation.ui.offSession.newRegister.view.register.RegisterFieldComponents;
import br.com.lanlelin.jaya.vagas.presentation.ui.offSession.newRegister.view.register.RegisterScreenComponents;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class DispatchRegisterComposable implements Function2 {
    public final int kind;
    public final Object text;
    public final Object typography;
    public final Object callback;
    public final Object style;
    public final int flags;
    public final int defaultFlags;

    /**
     * kind is the last parameter.
     */
    public DispatchRegisterComposable(Object text, Object typography, Object callback, Object style, int flags, int defaultFlags, int kind) {
        this.kind = kind;
        this.text = text;
        this.typography = typography;
        this.callback = callback;
        this.style = style;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;
                int value = (Integer) p2;
                // Kind 0 keeps two Dp values in typography and callback, next to the title string
                // and its TextStyle.
                return TextComponents.titleTextUpdater((String) text, (androidx.compose.ui.unit.Dp) typography, (androidx.compose.ui.unit.Dp) callback, (TextStyle) style, flags, defaultFlags, composer, value);
            }
            case 1: {
                Composer composer = (Composer) p1;
                int value = (Integer) p2;
                // Kind 1 uses text for the Modifier, typography for a FocusRequester, and both
                // callback and style for Function0 actions.
                return RegisterScreenComponents.recomposeRegisterForm((Modifier) text, (FocusRequester) typography, (Function0) callback, (Function0) style, flags, defaultFlags, composer, value);
            }
            default: {
                Composer composer = (Composer) p1;
                int value = (Integer) p2;
                // Reached by every kind except 0 and 1; text must be a FormInputField, callback a
                // MutableStateFlow and style RegisterFormActions.
                return RegisterFieldComponents.recomposeInputField((FormInputField) text, (FocusRequester) typography, (MutableStateFlow) callback, (RegisterFormActions) style, flags, defaultFlags, composer, value);
            }
        }
    }
}
