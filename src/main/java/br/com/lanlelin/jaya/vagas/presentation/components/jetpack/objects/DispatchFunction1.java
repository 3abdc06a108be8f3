package br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects;

import br.com.lanlelin.jaya.vagas.datasource.model.Session;
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.dropDownList.DropDownListComponents;
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.form.FormComponents;
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.textField.TextFieldComponents;
import br.com.lanlelin.jaya.vagas.presentation.ui.common.search.search.local.LocalSearchItem;
import br.com.lanlelin.jaya.vagas.presentation.ui.common.search.search.local.LocalSearchLambdas;
import br.com.lanlelin.jaya.vagas.presentation.ui.offSession.newRegister.NewRegisterLambdas;
import br.com.lanlelin.jaya.vagas.presentation.ui.offSession.newRegister.view.dupProfile.DupProfileComponents;
import br.com.lanlelin.jaya.vagas.presentation.ui.offSession.register.RegisterLambdas;
import br.com.lanlelin.jaya.vagas.presentation.ui.offSession.tutorial.TutorialLambdas;

import java.util.Map;

import kotlin.collections.I0_2;
import kotlin.sequences.E_2;
import kotlin.sequences.Z_2;
import kotlin.text.U_2;
import kotlin.text.l0_2;

import kotlinx.serialization.descriptors.y_2;
import kotlinx.serialization.json.G_2;

/**
 * Single-argument dispatcher. Cases 0 through 27 are listed, and any other kind, including
 * negatives, reaches the default. kind is never checked, so a kind that does not match the
 * argument throws ClassCastException only when invoked.
 */
public final class DispatchFunction1 implements W2.l_2 {
    public final int kind;

    public DispatchFunction1(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1) {
        // Callers depend on these numbers alone. Renumbering or inserting a case changes the
        // target for existing callers.
        switch (kind) {
            case 0:
                return CheckBoxComponents.onCheckedChange((Boolean) p1);
            case 1:
                return DropDownListComponents.onItemSelected((String) p1);
            case 2:
                return FormComponents.drawFieldBackground((androidx.compose.ui.graphics.drawscope.m_2) p1);
            case 3:
                return FormComponents.drawFieldBorder((androidx.compose.ui.graphics.drawscope.m_2) p1);
            case 4:
                return TextFieldComponents.onTextChanged((String) p1);
            case 5:
                return LocalSearchLambdas.itemKey((LocalSearchItem) p1);
            case 6:
                return LocalSearchLambdas.itemTitle((LocalSearchItem) p1);
            case 7:
                return NewRegisterLambdas.onSessionCreated((Session) p1);
            case 8:
                return DupProfileComponents.onProfileSelected((Integer) p1);
            case 9:
                return RegisterLambdas.onRegisterSession((Session) p1);
            case 10:
                return TutorialLambdas.onSessionLoaded((Session) p1);
            case 11:
                return TutorialLambdas.onSessionError((Throwable) p1);
            case 12:
                return E_2.b((kotlin.sequences.t_2) p1);
            case 13:
                return E_2.e((Iterable) p1);
            case 14:
                // Cases 14, 16 and 17 pass the argument on without any cast.
                return E_2.d(p1);
            case 15:
                return Z_2.g((I0_2) p1);
            case 16:
                return Z_2.p(p1);
            case 17:
                return Z_2.m(p1);
            case 18:
                return U_2.a((String) p1);
            case 19:
                return l0_2.i((CharSequence) p1);
            case 20:
                return l0_2.h((CharSequence) p1);
            case 21:
                return l0_2.j((CharSequence) p1);
            case 22:
                return kotlinx.serialization.p_2.a((c3.d_2) p1);
            case 23:
                return kotlinx.serialization.p_2.b((c3.d_2) p1);
            case 24:
                return y_2.a((kotlinx.serialization.descriptors.a_2) p1);
            case 25:
                return y_2.b((kotlinx.serialization.descriptors.a_2) p1);
            case 26:
                return kotlinx.serialization.json.q_2.a((kotlinx.serialization.descriptors.a_2) p1);
            case 27:
                return G_2.c((Map.Entry) p1);
            // Handles 28 and every unlisted kind, and casts the argument to String.
            default:
                return x0.a_2.a((String) p1);
        }
    }
}
