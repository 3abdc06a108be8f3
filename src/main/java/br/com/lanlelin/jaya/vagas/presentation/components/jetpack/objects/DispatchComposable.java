package br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.C_2;
import androidx.compose.ui.graphics.s0_2;
import androidx.compose.ui.text.b1_2;
import androidx.fragment.app.B0_2;
import androidx.fragment.app.O_2;

import br.com.lanlelin.jaya.vagas.datasource.model.BaseListItem;
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.form.FormComponents;
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.topBar.TopBarFragmentComponents;
import br.com.lanlelin.jaya.vagas.presentation.ui.common.search.jobApplication.JobApplicationComponents;
import br.com.lanlelin.jaya.vagas.presentation.ui.offSession.newRegister.NewRegisterHandler;
import br.com.lanlelin.jaya.vagas.presentation.ui.offSession.newRegister.view.dupProfile.DupProfileComponents;

import java.util.List;

/**
 * Holds one data object and one extra object whose types depend on kind. Each case casts them, so
 * callers must store matching types.
 */
public final class DispatchComposable implements W2.p_2 {
    public final int kind;
    public final Object data;
    public final Object extra;
    public final int flags;

    /**
     * Parameters are (flags, data, kind, extra). kind is not validated.
     */
    public DispatchComposable(int flags, Object data, int kind, Object extra) {
        this.kind = kind;
        this.data = data;
        this.extra = extra;
        this.flags = flags;
    }

    /**
     * Fixes kind 5. modifier goes in extra and contentDescription in data, and case 5 passes them
     * back in that order.
     */
    public DispatchComposable(C_2 modifier, String contentDescription, int changed) {
        this.kind = 5;
        this.extra = modifier;
        this.data = contentDescription;
        this.flags = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Composer composer = (Composer) p1;
        // p2 is unboxed before the switch, so a non-Integer fails for every kind.
        int value = (Integer) p2;
        switch (kind) {
            case 0:
                return ImageComponents.recomposePainterImage((androidx.compose.ui.graphics.painter.d_2) data, (C_2) extra, flags, composer, value);
            case 1:
                return ImageComponents.recomposeGraphicImage((s0_2) data, (C_2) extra, flags, composer, value);
            case 2:
                return TextListComponents.recomposeTextList((List) data, (b1_2) extra, flags, composer, value);
            case 3:
                return FormComponents.recomposeListItem((BaseListItem) data, (W2.l_2) extra, flags, composer, value);
            case 4:
                return TopBarFragmentComponents.recomposeFragmentTopBar((O_2) data, (B0_2) extra, flags, composer, value);
            case 5:
                return JobApplicationComponents.recomposeJobApplicationText((C_2) extra, (String) data, flags, composer, value);
            // Handles kind 6 and any other unlisted value, including negatives.
            default:
                return DupProfileComponents.recomposeDupProfile((k1.a_2) data, (NewRegisterHandler) extra, flags, composer, value);
        }
    }
}
