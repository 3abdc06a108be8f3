/*
 * Replays one of three composable calls (a hint text, an error hint text or a button), chosen by a
 * kind that the caller supplies. It passes the stored target, the enabled flag and both flag words
 * along with the composer and the change value.
 */
package br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects;

import androidx.compose.runtime.Composer;

import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.buttons.ButtonContentComponents;
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.buttons.ButtonModel;

import kotlin.jvm.functions.Function2;

public final class DispatchButtonComposable implements Function2 {
    /**
     * Comes from the constructor's last argument and is never checked. Kinds 0 and 1 need a String
     * target, and any other value, negatives included, treats target as a ButtonModel.
     */
    public final int kind;
    public final Object target;
    public final boolean enabled;
    public final int flags;
    public final int defaultFlags;

    /**
     * enabled is passed as the boolean argument for every kind.
     */
    public DispatchButtonComposable(Object target, boolean enabled, int flags, int defaultFlags, int kind) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;
                int value = (Integer) p2;
                return TextComponents.hintUpdater((String) target, enabled, flags, defaultFlags, composer, value);
            }
            case 1: {
                Composer composer = (Composer) p1;
                int value = (Integer) p2;
                return TextComponents.errorHintUpdater((String) target, enabled, flags, defaultFlags, composer, value);
            }
            default: {
                Composer composer = (Composer) p1;
                int value = (Integer) p2;
                // Reached by every kind other than 0 and 1, so a wrong kind shows up here as a
                // ClassCastException on target.
                return ButtonContentComponents.recomposeButton((ButtonModel) target, enabled, flags, defaultFlags, composer, value);
            }
        }
    }
}
