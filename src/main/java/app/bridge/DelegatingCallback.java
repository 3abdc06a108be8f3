package app.bridge;

import android.app.SharedElementCallback;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.FragmentResultListener;
import androidx.fragment.app.G1_2;
import androidx.fragment.app.Y_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.lanlelin.jaya.vagas.data.services.notifications.firebase.RegistrationIntentService;
import br.com.lanlelin.jaya.vagas.presentation.ui.common.links.LinksActivity;
import br.com.lanlelin.jaya.vagas.presentation.ui.offSession.newRegister.NewRegisterPresenter;
import br.com.lanlelin.jaya.vagas.presentation.ui.offSession.register.RegisterPresenter;
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.menu.MenuFragment;
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.menu.RecommendationsTabLambda;
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.recommendations.RecommendationsFragment;
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.savedsearch.SavedSearchFragment;

import com.google.android.datatransport.runtime.scheduling.persistence.A_2;
import com.google.android.datatransport.runtime.scheduling.persistence.E_2;
import com.google.android.datatransport.runtime.scheduling.persistence.x_2;
import com.google.android.datatransport.runtime.scheduling.persistence.z_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Predicate;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

/** Shared callback object; {@code kind} selects which handler each callback forwards to. */
public final class DelegatingCallback implements Predicate, Interpolator, androidx.core.app.SharedElementCallback.OnSharedElementsReadyListener, androidx.core.util.Predicate, InputConnectionCompat.OnCommitContentListener, FragmentResultListener, U.g_2, OnCompleteListener, ActivityResultCallback, BiFunction, OnApplyWindowInsetsListener, SwipeRefreshLayout.OnRefreshListener, H1.a_2, J1.b_2, x_2, z_2, Deferred.DeferredHandler, Continuation {
    /**
     * Fixed at construction. Each callback method reads it to pick a handler, so one class serves
     * many listener types.
     */
    public final int kind;
    public final Object target;

    /**
     * The target's runtime type must match what the chosen kind casts it to. A mismatch shows up
     * as ClassCastException only when the callback fires, not here.
     */
    public DelegatingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * and, or and negate wrap this instance itself, so the composed predicate still dispatches
     * test() by this kind.
     */
    @Override // androidx.core.util.Predicate
    public androidx.core.util.Predicate and(androidx.core.util.Predicate other) {
        switch (this.kind) {
            default:
                return androidx.core.util.m_2.a(this, other);
        }
    }

    /**
     * Kind 16 uses the cct handler. Every other kind treats target as a HashMap and the argument
     * as a Cursor.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 16:
                return com.google.android.datatransport.cct.d_2.a((com.google.android.datatransport.cct.d_2) this.target, (com.google.android.datatransport.cct.b_2) obj);
            default:
                return A_2.t((HashMap) this.target, (Cursor) obj);
        }
    }

    /**
     * Kinds 17 to 19 are listed. Any other kind runs the last branch rather than failing, so its
     * target must be of that branch's type.
     */
    @Override
    public Object execute() {
        switch (this.kind) {
            case 17:
                return ((A_2) ((com.google.android.datatransport.runtime.scheduling.persistence.f_2) this.target)).cleanUp();
            case 18:
                return ((A_2) ((com.google.android.datatransport.runtime.scheduling.persistence.e_2) this.target)).loadClientMetrics();
            case 19:
                return com.google.android.datatransport.runtime.scheduling.jobscheduling.p_2.c((com.google.android.datatransport.runtime.scheduling.jobscheduling.p_2) this.target);
            default:
                return com.google.android.datatransport.runtime.scheduling.jobscheduling.r_2.a((com.google.android.datatransport.runtime.scheduling.jobscheduling.r_2) this.target);
        }
    }

    /**
     * There is only one handler, and target is always read as a String.
     */
    @Override // androidx.constraintlayout.core.state.Interpolator
    public float getInterpolation(float fraction) {
        switch (this.kind) {
            default:
                return androidx.constraintlayout.core.state.d_2.d((String) this.target, fraction);
        }
    }

    /**
     * Kind 24 goes to the native-component proxy. All other kinds expect a remote-config listener
     * as target.
     */
    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public void handle(Provider provider) {
        switch (this.kind) {
            case 24:
                CrashlyticsNativeComponentDeferredProxy.b((CrashlyticsNativeComponentDeferredProxy) this.target, provider);
                break;
            default:
                RemoteConfigDeferredProxy.a((CrashlyticsRemoteConfigListener) this.target, provider);
                break;
        }
    }

    @Override // androidx.core.util.Predicate
    public androidx.core.util.Predicate negate() {
        switch (this.kind) {
            case 3:
                return androidx.core.util.m_2.b(this);
            default:
                return androidx.core.util.m_2.b(this);
        }
    }

    /**
     * This and the single-handler callbacks below ignore kind. Only the target's type decides
     * whether they work.
     */
    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        LinksActivity.handleActivityResult((LinksActivity) this.target, (androidx.activity.result.c_2) obj);
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return MenuFragment.applyWindowInsetsPadding((MenuFragment) this.target, view, insets);
    }

    @Override
    public void onCancel() {
        G1_2.a((G1_2) this.target);
    }

    @Override // androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
    public boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle bundle) {
        return androidx.core.view.inputmethod.h_2.a((View) this.target, inputContentInfo, flags, bundle);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        RegistrationIntentService.onTokenTaskComplete((RegistrationIntentService) this.target, task);
    }

    /**
     * Kinds 6 and 13 take function targets. Every other kind assumes a SavedSearchFragment.
     */
    @Override // androidx.fragment.app.FragmentResultListener
    public void onFragmentResult(String str, Bundle bundle) {
        switch (this.kind) {
            case 6:
                Y_2.a((W2.p_2) this.target, str, bundle);
                break;
            case 13:
                RecommendationsTabLambda.onRecommendationsResult((W2.a_2) this.target, str, bundle);
                break;
            default:
                SavedSearchFragment.onFragmentResultReceived((SavedSearchFragment) this.target, str, bundle);
                break;
        }
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        RecommendationsFragment.onSwipeRefresh((RecommendationsFragment) this.target);
    }

    @Override // androidx.core.app.SharedElementCallback.OnSharedElementsReadyListener
    public void onSharedElementsReady() {
        androidx.core.app.k_2.a((SharedElementCallback.OnSharedElementsReadyListener) this.target);
    }

    @Override // androidx.core.util.Predicate
    public androidx.core.util.Predicate or(androidx.core.util.Predicate other) {
        switch (this.kind) {
            default:
                return androidx.core.util.m_2.c(this, other);
        }
    }

    /**
     * Kind 22 treats target as an already open SQLiteDatabase. Otherwise target is asked for its
     * writable database.
     */
    @Override
    public Object produce() {
        switch (this.kind) {
            case 22:
                return A_2.p((SQLiteDatabase) this.target);
            default:
                return ((E_2) this.target).getWritableDatabase();
        }
    }

    /**
     * Both branches take the same combiner type. Kind 10 picks the new-register path, and any
     * other kind picks the register one.
     */
    @Override // io.reactivex.functions.BiFunction
    public Object apply(Object first, Object second) {
        switch (this.kind) {
            case 10:
                return NewRegisterPresenter.combineResults((di.ZipCombiner) this.target, first, second);
            default:
                return RegisterPresenter.combineResults((di.ZipCombiner) this.target, first, second);
        }
    }

    /**
     * Kind 0 filters bus events through a ClassArgFunction target. Kind 3 passes target itself as
     * the first argument. Other kinds expect a wrapped predicate.
     */
    @Override
    public boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return EventBus.passesFilter((ClassArgFunction) this.target, obj);
            case 3:
                return androidx.core.util.m_2.i(this.target, obj);
            default:
                return androidx.core.util.m_2.e((androidx.core.util.Predicate) this.target, obj);
        }
    }

    /**
     * Kinds 26 to 28 are listed. Any other kind expects target to be a SuccessContinuation.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        switch (this.kind) {
            case 26:
                return SessionReportingCoordinator.b((SessionReportingCoordinator) this.target, task);
            case 27:
                return Utils.a((CountDownLatch) this.target, task);
            case 28:
                return CrashlyticsWorker.d((Runnable) this.target, task);
            default:
                return CrashlyticsWorker.e((SuccessContinuation) this.target, task);
        }
    }
}
