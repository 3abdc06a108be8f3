/*
 * Supplies the RxJava schedulers used for IO work and for UI work.
 */
package app.bridge;

import io.reactivex.Scheduler;

public interface SchedulerProvider {
    Scheduler getIOScheduler();

    Scheduler getUIScheduler();
}
