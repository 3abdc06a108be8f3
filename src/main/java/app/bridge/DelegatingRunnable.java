package app.bridge;

import android.graphics.Rect;
import android.text.Editable;
import android.view.View;

import androidx.emoji2.text.y_2;
import androidx.fragment.app.G1_2;
import androidx.fragment.app.b1_2;
import androidx.work.P0_2;
import androidx.work.impl.B0_2;
import androidx.work.impl.Z_2;
import androidx.work.impl.x_2;

import br.com.lanlelin.jaya.vagas.presentation.ui.common.search.search.SearchInputWatcher;
import br.com.lanlelin.jaya.vagas.presentation.ui.common.search.search.SearchScreen;

import com.google.common.util.concurrent.z0_2;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

/** Runnable whose work, chosen by {@code kind}, is done with up to three captured arguments. */
public final class DelegatingRunnable implements Runnable {
    public final Object arg1;
    public final Object arg2;
    public final int kind;
    public final Object target;

    /**
     * Every branch reads target, arg1 and arg2. All three must be set with the types that kind's
     * branch casts to.
     */
    public DelegatingRunnable(Object target, int kind, Object arg1, Object arg2) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                TaskRunner.runCallable((Callable) this.target, (TaskRunner) this.arg1, (CompletionListener) this.arg2);
                return;
            case 1:
                y_2.a((y_2) this.target, (androidx.emoji2.text.s_2) this.arg1, (ThreadPoolExecutor) this.arg2);
                return;
            case 2:
                androidx.fragment.app.o_2.c((List) this.target, (G1_2) this.arg1, (androidx.fragment.app.o_2) this.arg2);
                return;
            case 3:
                androidx.fragment.app.o_2.i((b1_2) this.target, (View) this.arg1, (Rect) this.arg2);
                return;
            case 4:
                androidx.fragment.app.n_2.a((androidx.fragment.app.o_2) this.target, (View) this.arg1, (androidx.fragment.app.i_2) this.arg2);
                return;
            case 5:
                androidx.work.impl.s_2.c((androidx.work.impl.s_2) this.target, (z0_2) this.arg1, (B0_2) this.arg2);
                return;
            case 6:
                Z_2.a((Z_2) this.target, (x_2) this.arg1, (P0_2) this.arg2);
                return;
            case 7:
                SearchInputWatcher.applyTextChange((Integer) this.target, (Editable) this.arg1, (SearchScreen) this.arg2);
                return;
            default:
                CrashlyticsCore.i((CrashlyticsCore) this.target, (Throwable) this.arg1, (Map) this.arg2);
                return;
        }
    }
}
