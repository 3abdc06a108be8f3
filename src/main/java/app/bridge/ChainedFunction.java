/*
 * Adapts a wrapped one-argument Kotlin function to two call sites: event-bus delivery of a
 * BusObserverData (kind 0) or an annotated-text index click taking an Integer.
 */
package app.bridge;

import br.com.lanlelin.jaya.vagas.datasource.model.BusObserverData;
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.TextComponents;

import kotlin.jvm.functions.Function1;

/** Function wrapping another function; {@code kind} selects the body used. */
public final class ChainedFunction implements Function1 {
    public final int kind;
    public final Function1 inner;

    public ChainedFunction(int kind, Function1 inner) {
        this.kind = kind;
        this.inner = inner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return EventBus.deliverEvent(this.inner, (BusObserverData) obj);
            default:
                // Any kind other than 0 lands here, so the argument must be an Integer or the cast
                // throws.
                return TextComponents.annotatedTextIndexClick((Integer) obj, this.inner);
        }
    }
}
