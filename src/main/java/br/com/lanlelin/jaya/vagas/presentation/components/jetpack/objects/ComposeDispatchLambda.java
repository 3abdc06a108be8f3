package br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.C_2;
import androidx.compose.ui.focus.n_2;
import androidx.compose.ui.graphics.T_2;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.b1_2;

import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.dialogs.DialogComponents;
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.textField.TextFieldCallback;
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.textField.TextFieldComponents;

import kotlinx.coroutines.flow.b4_2;

/**
 * One class serves four composables. The kind fixed by each constructor picks the target. The
 * generic fields mean different things per kind, so the order of assignments in a constructor must
 * match the casts in its case.
 */
public final class ComposeDispatchLambda implements W2.p_2 {

    public final int kind;
	public final Object modifier;
	public final CharSequence text;
	public final Object textStyle;
	public final Object colors;
	public final Object onChange;
	public final Object extra;
	public final int changedFlags;
	public final int defaultFlags;

	// case 1
	public ComposeDispatchLambda(C_2 modifier, AnnotatedString text, b1_2 textStyle, T_2 colors, W2.l_2 onChange, Integer animData, int changedFlags, int base) {
        kind = 1;
        this.modifier = modifier;
		this.text = text;
		this.textStyle = textStyle;
		this.colors = colors;
		this.onChange = onChange;
		this.extra = animData;
		this.changedFlags = changedFlags;
		this.defaultFlags = base;
	}

	// case 2
	public ComposeDispatchLambda(C_2 target, String text, String message, n_2 interactionSource, W2.a_2 onLongClick, W2.p_2 extra, int changedFlags, int defaultFlags) {
        kind = 2;
        this.textStyle = target;
		this.modifier = text;
		this.text = message;
		this.onChange = interactionSource;
		this.colors = onLongClick;
		this.extra = extra;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}

    // case 0
	public ComposeDispatchLambda(String modifier, String text, W2.l_2 onChange, W2.a_2 likeIconId, String unlikeIconId, Boolean enabled, int changedFlags, int defaultFlags) {
        kind = 0;
        this.modifier = modifier;
		this.text = text;
		this.onChange = onChange;
		this.colors = likeIconId;
		this.textStyle = unlikeIconId;
		this.extra = enabled;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}

	// case 3
	public ComposeDispatchLambda(String value, int changedFlags, String placeHolder, String focusedIconId, n_2 focusRequester, b4_2 remainingCount, TextFieldCallback callback, int defaultFlags) {
        kind = 3;
        this.modifier = value;
		this.changedFlags = changedFlags;
        this.text = placeHolder;
        this.textStyle = focusedIconId;
		this.onChange = focusRequester;
		this.colors = remainingCount;
		this.extra = callback;
		this.defaultFlags = defaultFlags;
	}
	
	@Override
	public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 1: {
                Composer composer = (Composer) p1;
                // p2 must be a non-null Integer. A null fails on unboxing and any other type fails
                // the cast.
                int value = (Integer) p2;
                return TextComponents.annotatedTextUpdater((C_2) modifier, (AnnotatedString) text, (b1_2) textStyle, (T_2) colors, (W2.l_2) onChange, (Integer)extra, changedFlags, defaultFlags, composer, value);
            }
            case 2: {
                Composer composer = (Composer) p1;
                int value = (Integer) p2;
                return DialogComponents.recomposeDialog((C_2) textStyle, (String) modifier, (String) text, (n_2) onChange, (W2.a_2) colors, (W2.p_2) extra, changedFlags, defaultFlags, composer, value);
            }
            case 0: {
                Composer composer = (Composer) p1;
                int value = (Integer) p2;
                return CheckBoxComponents.recomposeCheckBox((String) modifier, (String) text, (W2.l_2)onChange, (W2.a_2)colors, (String)textStyle, (Boolean)extra, changedFlags, defaultFlags, composer, value);
            }
            // kind is final and only ever set to 0 through 3, so this branch runs only for kind 3.
            default: {
                Composer composer = (Composer) p1;
                int value = (Integer) p2;
                return TextFieldComponents.recomposeTextField((String) modifier, changedFlags, (String) text, (String) textStyle, (n_2) onChange, (b4_2) colors, (TextFieldCallback) extra, defaultFlags, composer, value);
            }
        }
    }
}
