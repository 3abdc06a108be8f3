package app.bridge;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs a Callable on a background thread and hands its result to a CompletionListener on the main
 * thread.
 */
public class AsyncTaskRunner {
    private static final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public <R> void executeAsync(Callable<R> callable, CompletionListener<R> listener) {
        executor.execute(new DelegatingRunnable(callable, 0, this, listener));
    }

    /**
     * Runs on the background thread. A call that throws delivers nothing to the listener.
     */
    public static <R> void runCallable(Callable<R> callable, AsyncTaskRunner runner, CompletionListener<R> listener) {
        final R result;
        try {
            result = callable.call();
        } catch (Exception e) {
            return;
        }
        runner.handler.post(() -> listener.onComplete(result));
    }
}
