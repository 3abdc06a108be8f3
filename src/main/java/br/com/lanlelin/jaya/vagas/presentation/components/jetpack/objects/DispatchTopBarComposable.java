/*
 * Replays either a plain text call or a top bar call, depending on which constructor built the
 * instance. Kind 0 stores a modifier, text, style, colour and maximum line count. Kind 1 stores a
 * painter, a title, a description and a click action. invoke casts each slot back to the type its
 * call expects.
 */
package br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;

import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.topBar.TopBarComponents;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DispatchTopBarComposable implements Function2 {
    /**
     * Only the constructors set kind, to 0 or 1, so the default branch only ever sees kind 1.
     */
    public final int kind;
    public final Object target;
    public final String text;
    public final TextStyle textStyle;
    public final Object colors;
    public final Object callback;
    public final int flags;
    public final int defaultFlags;

    /**
     * Kind 0. maxLines is stored in callback, and case 0 casts it back to Integer.
     */
    public DispatchTopBarComposable(Modifier target, String text, TextStyle textStyle, Color colors, Integer maxLines, int flags, int defaultFlags) {
        this.kind = 0;
        this.target = target;
        this.text = text;
        this.textStyle = textStyle;
        this.colors = colors;
        this.callback = maxLines;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    public DispatchTopBarComposable(androidx.compose.ui.graphics.painter.Painter target, String text, String description, TextStyle textStyle, Function0 callback, int flags, int defaultFlags) {
        this.kind = 1;
        this.target = target;
        this.text = text;
        // The description String goes into the Object colors slot, and the default case reads it
        // back as a String.
        this.colors = description;
        this.textStyle = textStyle;
        this.callback = callback;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;
                int value = (Integer) p2;
                // Here colors is cast to Color, so a kind 0 instance must hold a Color in that
                // slot, not a description.
                return TextComponents.textUpdater((Modifier) target, text, textStyle, (Color) colors, (Integer) callback, flags, defaultFlags, composer, value);
            }
            default: {
                Composer composer = (Composer) p1;
                int value = (Integer) p2;
                return TopBarComponents.recomposeTopBar((androidx.compose.ui.graphics.painter.Painter) target, text, (String) colors, textStyle, (Function0) callback, flags, defaultFlags, composer, value);
            }
        }
    }
}
