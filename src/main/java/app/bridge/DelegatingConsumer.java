package app.bridge;

import androidx.room.o0_2;

import br.com.lanlelin.jaya.vagas.presentation.ui.base.BasePresenter;
import br.com.lanlelin.jaya.vagas.presentation.ui.offSession.newRegister.NewRegisterCallback;
import br.com.lanlelin.jaya.vagas.presentation.ui.offSession.newRegister.NewRegisterPresenter;
import br.com.lanlelin.jaya.vagas.presentation.ui.offSession.register.RegisterCallback;
import br.com.lanlelin.jaya.vagas.presentation.ui.offSession.register.RegisterPresenter;

import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo;

import io.reactivex.functions.Consumer;

/** Consumer forwarding each value to the handler selected by {@code kind}. */
public final class DelegatingConsumer implements Consumer {
    public final int kind;
    /**
     * This is declared as W2.l_2 but cast per kind to other callback types. The object passed in
     * must also be the type its kind casts to.
     */
    public final W2.l_2 target;

    public DelegatingConsumer(int kind, W2.l_2 target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                EventBus.notifySubscriber((ChainedFunction) this.target, obj);
                break;
            case 1:
                EventBus.invokeOnNext((di.EventCallback) this.target, obj);
                break;
            case 2:
                BasePresenter.deliverResult((o0_2) this.target, obj);
                break;
            case 3:
                BasePresenter.deliverError((o0_2) this.target, obj);
                break;
            case 4:
                BasePresenter.deliverAsyncResult((o0_2) this.target, obj);
                break;
            case 5:
                BasePresenter.deliverAsyncError((o0_2) this.target, obj);
                break;
            case 6:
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
            case 10:
                CommunityAPIRepo.b((com.zoho.desk.asap.asap_community.repositorys.r_2) this.target, obj);
                break;
            case 11:
                CommunityAPIRepo.a((com.zoho.desk.asap.asap_community.repositorys.s_2) this.target, obj);
                break;
            default:
                com.zoho.desk.platform.sdk.util.f_2.a(this.target, obj);
                break;
        }
    }
}
