package app.bridge;

import br.com.lanlelin.jaya.vagas.datasource.model.BusObserverData;

import kotlin.jvm.functions.Function1;

/** Function over a class argument; the body used is chosen by {@code kind}. */
public final class ClassArgFunction implements Function1 {
    public final int kind;
    public final Class targetClass;

    public ClassArgFunction(Class cls, int kind) {
        this.kind = kind;
        this.targetClass = cls;
    }

    /**
     * Requires a BusObserverData argument and throws ClassCastException otherwise.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            default:
                return EventBus.matchesType(this.targetClass, (BusObserverData) obj);
        }
    }
}
