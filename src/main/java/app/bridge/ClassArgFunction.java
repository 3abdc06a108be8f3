package app.bridge;

import br.com.lanlelin.jaya.vagas.datasource.model.BusObserverData;

import kotlin.sequences.F_2;

/** Function over a class argument; the body used is chosen by {@code kind}. */
public final class ClassArgFunction implements W2.l_2 {
    public final int kind;
    public final Class targetClass;

    public ClassArgFunction(Class cls, int kind) {
        this.kind = kind;
        this.targetClass = cls;
    }

    /**
     * Kind 0 requires a BusObserverData argument and throws ClassCastException otherwise. Any
     * other kind accepts any object.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return EventBus.matchesType(this.targetClass, (BusObserverData) obj);
            default:
                return F_2.f(this.targetClass, obj);
        }
    }
}
