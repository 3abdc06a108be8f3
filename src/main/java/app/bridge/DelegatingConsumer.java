/*
 * Lets one RxJava Consumer class stand in for many subscription callbacks: each accept call
 * forwards the emitted value, with the stored target, to the static handler chosen by kind. Kinds
 * 0 and 1 feed the event bus, 2 to 5 the base presenter's result and error paths, and 6 to 9 the
 * result and error paths of the two registration presenters.
 */
package app.bridge;

import br.com.lanlelin.jaya.vagas.presentation.ui.base.BasePresenter;
import br.com.lanlelin.jaya.vagas.presentation.ui.offSession.newRegister.NewRegisterCallback;
import br.com.lanlelin.jaya.vagas.presentation.ui.offSession.newRegister.NewRegisterPresenter;
import br.com.lanlelin.jaya.vagas.presentation.ui.offSession.register.RegisterCallback;
import br.com.lanlelin.jaya.vagas.presentation.ui.offSession.register.RegisterPresenter;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/** Consumer forwarding each value to the handler selected by {@code kind}. */
public final class DelegatingConsumer implements Consumer {
    public final int kind;
    /**
     * This is declared as Function1 but cast per kind to other callback types. The object passed in
     * must also be the type its kind casts to.
     */
    public final Function1 target;

    public DelegatingConsumer(int kind, Function1 target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Kinds outside 0 to 9 match no case, so the value is dropped silently.
        switch (this.kind) {
            case 0:
                // Kind 0 needs the target to be a ChainedFunction, so the Function1 passed to the
                // constructor must be one.
                EventBus.notifySubscriber((ChainedFunction) this.target, obj);
                break;
            case 1:
                EventBus.invokeOnError(this.target, obj);
                break;
            case 2:
                BasePresenter.deliverResult(this.target, obj);
                break;
            case 3:
                BasePresenter.deliverError(this.target, obj);
                break;
            case 4:
                BasePresenter.deliverAsyncResult(this.target, obj);
                break;
            case 5:
                BasePresenter.deliverAsyncError(this.target, obj);
                break;
            case 6:
                // Kinds 6 to 9 cast the target to a presenter callback type, which it must
                // implement in addition to Function1.
                NewRegisterPresenter.handleResult((NewRegisterCallback) this.target, obj);
                break;
            case 7:
                NewRegisterPresenter.handleError((NewRegisterCallback) this.target, obj);
                break;
            case 8:
                RegisterPresenter.handleResult((RegisterCallback) this.target, obj);
                break;
            case 9:
                RegisterPresenter.handleError((RegisterCallback) this.target, obj);
                break;
        }
    }
}
