package app.bridge;

import androidx.room.U0_2;

import br.com.lanlelin.jaya.vagas.datasource.model.BusObserverData;
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.TextComponents;

import kotlin.sequences.Z_2;

/** Function wrapping another function; {@code kind} selects the body used. */
public final class ChainedFunction implements W2.l_2 {
    public final int kind;
    public final W2.l_2 inner;

    /**
     * Kind comes first here, unlike ClassArgFunction and DelegatingCallback.
     */
    public ChainedFunction(int kind, W2.l_2 inner) {
        this.kind = kind;
        this.inner = inner;
    }

    /**
     * Kind 0 requires a BusObserverData and kind 2 an Integer; another argument type throws
     * ClassCastException. Unlisted kinds all run the last branch.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return EventBus.deliverEvent(this.inner, (BusObserverData) obj);
            case 1:
                return U0_2.b(this.inner, (p0.e_2) obj);
            case 2:
                return TextComponents.annotatedTextIndexClick((Integer) obj, this.inner);
            default:
                return Z_2.h(this.inner, obj);
        }
    }
}
