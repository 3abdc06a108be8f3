/*
 * Routes many Android, Play services and RxJava callback interfaces through one object that holds
 * a target and a kind. Each callback casts the target to the type its handler needs and passes its
 * own arguments on. Only onFragmentResult, apply and test read kind, so for the other callbacks
 * the target's type alone decides whether the call works. A mismatched target surfaces as a
 * ClassCastException when the callback fires, not at construction.
 */
package app.bridge;

import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentResultListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.lanlelin.jaya.vagas.data.services.notifications.firebase.RegistrationIntentService;
import br.com.lanlelin.jaya.vagas.presentation.ui.common.links.LinksActivity;
import br.com.lanlelin.jaya.vagas.presentation.ui.offSession.newRegister.NewRegisterPresenter;
import br.com.lanlelin.jaya.vagas.presentation.ui.offSession.register.RegisterPresenter;
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.menu.MenuFragment;
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.menu.RecommendationsTabLambda;
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.recommendations.RecommendationsFragment;
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.savedsearch.SavedSearchFragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Shared callback object; {@code kind} selects which handler each callback forwards to. */
public final class DelegatingCallback implements Predicate, FragmentResultListener, OnCompleteListener, ActivityResultCallback, BiFunction, OnApplyWindowInsetsListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Read only by onFragmentResult (13 versus any other), apply (10 versus any other) and test,
     * whose switch has just a default branch.
     */
    public final int kind;
    /**
     * Its required type depends on which callback is invoked and, for onFragmentResult and apply,
     * also on kind.
     */
    public final Object target;

    public DelegatingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object result) {
        // The raw result is cast to ActivityResult, so this must be registered with a contract
        // that yields that type.
        LinksActivity.handleActivityResult((LinksActivity) this.target, (ActivityResult) result);
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // The returned insets come straight from the MenuFragment handler, so that handler decides
        // what the view hierarchy receives next.
        return MenuFragment.applyWindowInsetsPadding((MenuFragment) this.target, view, insets);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        // Whatever the kind, the target must be a RegistrationIntentService when the task
        // completes.
        RegistrationIntentService.onTokenTaskComplete((RegistrationIntentService) this.target, task);
    }

    /**
     * Kind 13 takes a function target. Every other kind assumes a SavedSearchFragment.
     */
    @Override // androidx.fragment.app.FragmentResultListener
    public void onFragmentResult(String requestKey, Bundle bundle) {
        switch (this.kind) {
            case 13:
                RecommendationsTabLambda.onRecommendationsResult((Function0) this.target, requestKey, bundle);
                break;
            default:
                SavedSearchFragment.onFragmentResultReceived((SavedSearchFragment) this.target, requestKey, bundle);
                break;
        }
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        RecommendationsFragment.onSwipeRefresh((RecommendationsFragment) this.target);
    }

    @Override // io.reactivex.functions.BiFunction
    public Object apply(Object first, Object second) {
        switch (this.kind) {
            case 10:
                // Both branches cast the target to Function2; kind 10 combines the two upstream
                // values through the new-register presenter, every other kind through the register
                // presenter.
                return NewRegisterPresenter.combineResults((Function2) this.target, first, second);
            default:
                return RegisterPresenter.combineResults((Function2) this.target, first, second);
        }
    }

    /**
     * Filters bus events through a ClassArgFunction target.
     */
    @Override
    public boolean test(Object obj) {
        switch (this.kind) {
            default:
                // Every kind takes this branch, so the target must be a ClassArgFunction
                // regardless of kind.
                return EventBus.passesFilter((ClassArgFunction) this.target, obj);
        }
    }
}
