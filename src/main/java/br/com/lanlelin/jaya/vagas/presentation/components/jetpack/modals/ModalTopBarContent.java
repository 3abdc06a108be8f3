/*
 * Draws a modal's top bar as a composable lambda. The generic invoke unpacks the composer and the
 * change flags. The typed invoke either skips when nothing changed or builds the bar from the
 * captured title, close-button flag, actions and callback, coloured with the design system's
 * primary colour.
 */
package br.com.lanlelin.jaya.vagas.presentation.components.jetpack.modals;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.topBar.TopBarAreaCallback;
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.topBar.TopBarAreaKt;

import designsystem.DesignSystemProvider;

import kotlin.Unit;

public final class ModalTopBarContent implements Function2 {
	/**
	 * Captured when the lambda is built and read on every composition; the fields are final, so a
	 * new title needs a new instance.
	 */
	final String titleText;
	final boolean hasCloseButton;
	final Function2 topBarActions;
	final TopBarAreaCallback topBarAreaCallback;

	public ModalTopBarContent(String titleText, boolean hasCloseButton, Function2 topBarActions, TopBarAreaCallback topBarAreaCallback) {
		this.titleText = titleText;
		this.hasCloseButton = hasCloseButton;
		this.topBarActions = topBarActions;
		this.topBarAreaCallback = topBarAreaCallback;
	}

	@Override
	public Object invoke(Object p1, Object p2) {
		invoke((Composer) p1, ((Number) p2).intValue());
		return Unit.INSTANCE;
	}

	public final void invoke(Composer composer, int changed) {
		// When the low two bits of changed equal 2 and the composer is skipping, no input has
		// changed, so the group is skipped instead of drawn again.
		if ((changed & 3) == 2 && composer.getSkipping()) {
			composer.skipToGroupEnd();
			return;
		}
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventStart(-2134620731, changed, -1, "br.com.lanlelin.jaya.vagas.presentation.components.jetpack.modals.VagasActivityModal.<anonymous>.<anonymous> (VagasActivityModal.kt:31)");
		}
		long primaryColor = DesignSystemProvider.getLocalVagasDesignSystem().getColors().getApplicationColorScheme().getPrimary();
		TopBarAreaKt.VagasTopBarArea(titleText, primaryColor, hasCloseButton, topBarActions, null, topBarAreaCallback, composer, 24576, 0);
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventEnd();
		}
	}
}
