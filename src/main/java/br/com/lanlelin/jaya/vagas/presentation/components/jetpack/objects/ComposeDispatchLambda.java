/*
 * Packs the arguments of one of four composable calls (annotated text, a dialog, a check box or a
 * text field) into shared slots, and replays that call when invoked with a composer and a change
 * value. Each constructor fixes kind and decides which slot holds which argument. invoke switches
 * on kind and casts each slot back in the same arrangement. Any change to a constructor's slot
 * layout must be mirrored in the matching case, or the casts fail at run time.
 */
package br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.dialogs.DialogComponents;
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.textField.TextFieldCallback;
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.textField.TextFieldComponents;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ComposeDispatchLambda implements Function2 {

    /**
     * Set only by the constructors, so it is always 0, 1, 2 or 3, and the default branch therefore
     * serves kind 3 alone.
     */
    public final int kind;
	/**
	 * Typed Object so that each kind can store unrelated values here; the slot names fit kind 1
	 * only.
	 */
	public final Object modifier;
	public final CharSequence text;
	public final Object textStyle;
	public final Object colors;
	public final Object onChange;
	public final Object extra;
	/**
	 * Composer flag values for kinds 0 to 2; kind 3 reuses changedFlags for maxLength and
	 * defaultFlags for its changed value.
	 */
	public final int changedFlags;
	public final int defaultFlags;

	// case 1
	public ComposeDispatchLambda(Modifier modifier, AnnotatedString text, TextStyle textStyle, Color colors, Function1 onClick, Integer maxLines, int changedFlags, int defaultFlags) {
        kind = 1;
        this.modifier = modifier;
		this.text = text;
		this.textStyle = textStyle;
		this.colors = colors;
		this.onChange = onClick;
		this.extra = maxLines;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}

	// case 2
	public ComposeDispatchLambda(Modifier modifier, String title, String message, FocusRequester focusRequester, Function0 onDismiss, Function2 content, int changedFlags, int defaultFlags) {
        kind = 2;
        // The slots are swapped against their names here, and case 2 reads textStyle as the
        // Modifier and modifier as the title.
        this.textStyle = modifier;
		this.modifier = title;
		this.text = message;
		this.onChange = focusRequester;
		this.colors = onDismiss;
		this.extra = content;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}

    // case 0
	public ComposeDispatchLambda(String text, String infoLink, Function1 onCheckedChange, Function0 onInfoClick, String contentDescription, Boolean checked, int changedFlags, int defaultFlags) {
        kind = 0;
        // The text goes to modifier, the info link to text, the info callback to colors, the
        // description to textStyle and checked to extra; case 0 reads them back in that order.
        this.modifier = text;
		this.text = infoLink;
		this.onChange = onCheckedChange;
		this.colors = onInfoClick;
		this.textStyle = contentDescription;
		this.extra = checked;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}

	// case 3
	public ComposeDispatchLambda(String value, int maxLength, String placeholder, String label, FocusRequester focusRequester, MutableStateFlow remainingCount, TextFieldCallback callback, int changed) {
        kind = 3;
        this.modifier = value;
		// maxLength rides in changedFlags and changed in defaultFlags, which is where the default
		// case passes them on to the text field.
		this.changedFlags = maxLength;
        this.text = placeholder;
        this.textStyle = label;
		this.onChange = focusRequester;
		this.colors = remainingCount;
		this.extra = callback;
		this.defaultFlags = changed;
	}
	
	@Override
	public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 1: {
                Composer composer = (Composer) p1;
                // p2 is cast to Integer, so a change value boxed as any other number type throws
                // ClassCastException.
                int value = (Integer) p2;
                return TextComponents.annotatedTextUpdater((Modifier) modifier, (AnnotatedString) text, (TextStyle) textStyle, (Color) colors, (Function1) onChange, (Integer)extra, changedFlags, defaultFlags, composer, value);
            }
            case 2: {
                Composer composer = (Composer) p1;
                int value = (Integer) p2;
                return DialogComponents.recomposeDialog((Modifier) textStyle, (String) modifier, (String) text, (FocusRequester) onChange, (Function0) colors, (Function2) extra, changedFlags, defaultFlags, composer, value);
            }
            case 0: {
                Composer composer = (Composer) p1;
                int value = (Integer) p2;
                return CheckBoxComponents.recomposeCheckBox((String) modifier, (String) text, (Function1)onChange, (Function0)colors, (String)textStyle, (Boolean)extra, changedFlags, defaultFlags, composer, value);
            }
            default: {
                Composer composer = (Composer) p1;
                int value = (Integer) p2;
                return TextFieldComponents.recomposeTextField((String) modifier, changedFlags, (String) text, (String) textStyle, (FocusRequester) onChange, (MutableStateFlow) colors, (TextFieldCallback) extra, defaultFlags, composer, value);
            }
        }
    }
}
