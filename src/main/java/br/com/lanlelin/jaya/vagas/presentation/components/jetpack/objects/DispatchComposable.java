/*
 * Replays one of seven two-argument composable calls, selected by kind: a painter image, a bitmap
 * image, a text list, a form list item, a fragment top bar, job application text or a duplicate
 * profile. Each call casts the data and extra slots to the types it needs. The general constructor
 * takes the kind from its caller, and the three-argument constructor fixes kind 5 for the job
 * application text.
 */
package br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.text.TextStyle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import br.com.lanlelin.jaya.vagas.datasource.model.BaseListItem;
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.form.FormComponents;
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.topBar.TopBarFragmentComponents;
import br.com.lanlelin.jaya.vagas.presentation.ui.common.search.jobApplication.JobApplicationComponents;
import br.com.lanlelin.jaya.vagas.presentation.ui.offSession.newRegister.NewRegisterView;
import br.com.lanlelin.jaya.vagas.presentation.ui.offSession.newRegister.view.dupProfile.DupProfileComponents;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import model.DupProfile;

public final class DispatchComposable implements Function2 {
    public final int kind;
    public final Object data;
    public final Object extra;
    public final int flags;

    /**
     * The argument order is flags, data, kind, extra; for example (f, list, 2, style) later calls
     * the text-list helper with list, style and f.
     */
    public DispatchComposable(int flags, Object data, int kind, Object extra) {
        this.kind = kind;
        this.data = data;
        this.extra = extra;
        this.flags = flags;
    }

    public DispatchComposable(Modifier modifier, String contentDescription, int changed) {
        this.kind = 5;
        // The modifier goes to extra and the description to data, which matches how case 5 reads
        // them.
        this.extra = modifier;
        this.data = contentDescription;
        this.flags = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        // The composer and the change value are cast before the switch, so a bad p1 or a
        // non-Integer p2 fails for every kind.
        Composer composer = (Composer) p1;
        int value = (Integer) p2;
        switch (kind) {
            case 0:
                return ImageComponents.recomposePainterImage((androidx.compose.ui.graphics.painter.Painter) data, (Modifier) extra, flags, composer, value);
            case 1:
                return ImageComponents.recomposeGraphicImage((ImageBitmap) data, (Modifier) extra, flags, composer, value);
            case 2:
                return TextListComponents.recomposeTextList((List) data, (TextStyle) extra, flags, composer, value);
            case 3:
                return FormComponents.recomposeListItem((BaseListItem) data, (Function1) extra, flags, composer, value);
            case 4:
                return TopBarFragmentComponents.recomposeFragmentTopBar((Fragment) data, (FragmentManager) extra, flags, composer, value);
            case 5:
                return JobApplicationComponents.recomposeJobApplicationText((Modifier) extra, (String) data, flags, composer, value);
            // Any kind above 5 or below 0 lands here and expects a DupProfile and a
            // NewRegisterView.
            default:
                return DupProfileComponents.recomposeDupProfile((DupProfile) data, (NewRegisterView) extra, flags, composer, value);
        }
    }
}
