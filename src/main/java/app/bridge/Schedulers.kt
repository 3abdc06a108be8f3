package app.bridge

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Work runs on RxJava's IO pool and results arrive on the Android main thread.
 */
class Schedulers : SchedulerProvider {
    override fun getIOScheduler(): Scheduler = io.reactivex.schedulers.Schedulers.io()

    override fun getUIScheduler(): Scheduler = AndroidSchedulers.mainThread()
}
