/*
 * Turns a single integer into a one-argument callback, with the stored kind choosing which handler
 * receives the argument. The handlers cover check box and drop-down changes, field drawing, text
 * changes, the key and title of a local search item, and session results for registration and the
 * tutorial. The instance holds nothing but kind, so every value a handler uses comes from its
 * argument.
 */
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

import kotlin.jvm.functions.Function1;

/**
 * Single-argument dispatcher. Cases 0 through 10 are listed, and any other kind, including
 * negatives, reaches the default. kind is never checked, so a kind that does not match the
 * argument throws ClassCastException only when invoked.
 */
public final class DispatchFunction1 implements Function1 {
    /**
     * Final and set once, so an instance always routes to the same handler.
     */
    public final int kind;

    public DispatchFunction1(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0:
                return CheckBoxComponents.onCheckedChange((Boolean) p1);
            case 1:
                return DropDownListComponents.onItemSelected((String) p1);
            case 2:
                // Kinds 2 and 3 expect a DrawScope, for the field background and the field border
                // respectively.
                return FormComponents.drawFieldBackground((androidx.compose.ui.graphics.drawscope.DrawScope) p1);
            case 3:
                return FormComponents.drawFieldBorder((androidx.compose.ui.graphics.drawscope.DrawScope) p1);
            case 4:
                return TextFieldComponents.onTextChanged((String) p1);
            case 5:
                // Kinds 5 and 6 both take a LocalSearchItem; one returns its key and the other its
                // title.
                return LocalSearchLambdas.itemKey((LocalSearchItem) p1);
            case 6:
                return LocalSearchLambdas.itemTitle((LocalSearchItem) p1);
            case 7:
                // Kinds 7, 9 and 10 all take a Session but reach different handlers, so the number
                // chooses which screen reacts.
                return NewRegisterLambdas.onSessionCreated((Session) p1);
            case 8:
                return DupProfileComponents.onProfileSelected((Integer) p1);
            case 9:
                return RegisterLambdas.onRegisterSession((Session) p1);
            case 10:
                return TutorialLambdas.onSessionLoaded((Session) p1);
            // Handles 11 and every unlisted kind, and casts the argument to Throwable.
            default:
                return TutorialLambdas.onSessionError((Throwable) p1);
        }
    }
}
