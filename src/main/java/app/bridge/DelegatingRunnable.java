/*
 * Packages deferred work as a Runnable: kind 0 runs a Callable through an AsyncTaskRunner and
 * reports to a CompletionListener, while kind 7 applies an edited text to a search screen, with
 * the target holding an Integer.
 */
package app.bridge;

import android.text.Editable;

import br.com.lanlelin.jaya.vagas.presentation.ui.common.search.search.SearchInputWatcher;
import br.com.lanlelin.jaya.vagas.presentation.ui.common.search.search.SearchScreen;

import java.util.concurrent.Callable;

/** Runnable whose work, chosen by {@code kind}, is done with up to three captured arguments. */
public final class DelegatingRunnable implements Runnable {
    public final Object arg1;
    public final Object arg2;
    public final int kind;
    public final Object target;

    public DelegatingRunnable(Object target, int kind, Object arg1, Object arg2) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kinds other than 0 and 7 match no case, so run returns without doing anything.
        switch (this.kind) {
            case 0:
                AsyncTaskRunner.runCallable((Callable) this.target, (AsyncTaskRunner) this.arg1, (CompletionListener) this.arg2);
                return;
            case 7:
                SearchInputWatcher.applyTextChange((Integer) this.target, (Editable) this.arg1, (SearchScreen) this.arg2);
                return;
        }
    }
}
