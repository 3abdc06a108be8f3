/*
 * Draws the information icon shown beside a check box. It uses the filled Info vector from the
 * default icon set, tinted with the design system's background colour, and takes its description
 * from the captured link or text.
 */
package br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import designsystem.DesignSystemProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InfoIconContent implements Function2 {
	final String infoLink;
	final String contentDescription;

	@Override
	public Object invoke(Object p1, Object p2) {
		invoke((Composer) p1, ((Number) p2).intValue());
		return Unit.INSTANCE;
	}

	public final void invoke(Composer composer, int changed) {
		// Skips drawing when the low change bits equal 2 and the composer allows skipping, so
		// unchanged input keeps the last output.
		if ((changed & 3) == 2 && composer.getSkipping()) {
			composer.skipToGroupEnd();
			return;
		}
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventStart(-572812477, changed, -1, "br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.VagasCheckBox.<anonymous>.<anonymous>.<anonymous> (VagasCheckBox.kt:104)");
		}
		ImageVector imageVector = androidx.compose.material.icons.filled.InfoKt.getInfo(androidx.compose.material.icons.Icons.INSTANCE.getDefault());
		String link = infoLink;
		// The link wins when it is set; for example, a null link with the description "Help"
		// passes "Help", while any non-null link replaces it.
		String contentDescription = link == null ? this.contentDescription : link;
		VagasIconKt.VagasIcon(imageVector, contentDescription, null, DesignSystemProvider.getLocalVagasDesignSystem().getColors().getBackground(), composer, 0, 4);
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventEnd();
		}
	}

	public InfoIconContent(String link, String contentDescription) {
		this.infoLink = link;
		this.contentDescription = contentDescription;
	}
}
