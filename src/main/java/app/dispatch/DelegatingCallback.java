package app.dispatch;

import functions.CoroutineBlock;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.transition.N_2;
import androidx.transition.s_2;
import androidx.work.O_2;

import com.google.android.datatransport.runtime.K_2;
import com.google.android.datatransport.runtime.z_2;
import com.google.android.datatransport.runtime.scheduling.persistence.A_2;
import com.google.android.datatransport.runtime.scheduling.persistence.x_2;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsTasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.q_2;

import kotlinx.coroutines.e0_2;

import guard.GuardedAction;
import metrics.MetricsBuilder;
import signal.CancelListener;

import functions.OnShareClickListener;

// Holds the captured values of several callbacks in one class; `kind` selects
// which call apply and attachCompleter forward to.
public final class DelegatingCallback implements GuardedAction, CancelListener, CallbackToFutureAdapter.Resolver, x_2, Continuation {
    /**
     * Selects the branch in apply and attachCompleter only. execute, onCancel and then ignore it
     * and read the three fields in fixed roles.
     */
    public final int kind;
    public final Object target;
    public final Object secondArg;
    public final Object firstArg;

    /**
     * Argument order differs from the other constructor: secondArg comes before firstArg here.
     */
    public DelegatingCallback(A_2 store, Object secondArg, K_2 firstArg, int kind) {
        this.kind = kind;
        this.target = store;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
    }

    /**
     * Kinds 4 and 6 need obj to be an SQLiteDatabase; kind 5 and every other kind cast it to a
     * Cursor. A wrong kind or field type fails with ClassCastException.
     */
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 4:
                SQLiteDatabase _db = (SQLiteDatabase) obj;
                HashMap map = (HashMap) this.firstArg;
                return A_2.x((A_2) this.target, map, (MetricsBuilder) this.secondArg, _db);
            case 5:
                ArrayList continuation = (ArrayList) this.secondArg;
                return A_2.v((A_2) this.target, continuation, (K_2) this.firstArg, (Cursor) obj);
            case 6:
                K_2 context = (K_2) this.firstArg;
                SQLiteDatabase _db2 = (SQLiteDatabase) obj;
                return A_2.o((A_2) this.target, (z_2) this.secondArg, context, _db2);
            default:
                MetricsBuilder builder = (MetricsBuilder) this.secondArg;
                Map continuation2 = (Map) this.firstArg;
                Cursor cursor = (Cursor) obj;
                return A_2.l((A_2) this.target, continuation2, builder, cursor);
        }
    }

    /**
     * Only kind 2 takes the Executor path; every other kind, including 4, 5 and 6, falls to the
     * default casts.
     */
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.kind) {
            case 2:
                return O_2.d((Executor) this.target, (String) this.firstArg, (OnShareClickListener) this.secondArg, completer);
            default:
                return O_2.b((q_2) this.target, (e0_2) this.firstArg, (CoroutineBlock) this.secondArg, completer);
        }
    }

    /**
     * Needs target to be an EventScheduler whatever kind holds.
     */
    public final Object execute() {
        return EventScheduler.persistEvent((EventScheduler) this.target, (K_2) this.firstArg, (z_2) this.secondArg);
    }

    public final void onCancel() {
        s_2.a((Runnable) this.target, (N_2) this.firstArg, (Runnable) this.secondArg);
    }

    public final Object then(Task task) {
        return CrashlyticsTasks.a((TaskCompletionSource) this.target, (AtomicBoolean) this.firstArg, (CancellationTokenSource) this.secondArg, task);
    }

    /**
     * Arguments here run target, kind, firstArg, secondArg.
     */
    public DelegatingCallback(Object target, int kind, Object firstArg, Object secondArg) {
        this.kind = kind;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }
}
