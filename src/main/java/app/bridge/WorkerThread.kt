package app.bridge

import android.os.Handler
import android.os.HandlerThread

/**
 * Runs posted tasks one at a time on this thread's own Looper.
 */
class WorkerThread(threadName: String) : HandlerThread(threadName) {
    // Atributos
    @Volatile
    private var mWorkerHandler: Handler? = null

    // Métodos
    override fun onLooperPrepared() {
        super.onLooperPrepared()
        // The handler can only be built once the Looper exists, so it is created here, not in the
        // constructor.
        mWorkerHandler = Handler(looper)
    }

    fun postTask(task: Runnable) {
        // Until onLooperPrepared has run, the handler is built here: getLooper() waits for a
        // started thread's Looper. Before start() there is no Looper, and the task is dropped.
        (mWorkerHandler ?: looper?.let { Handler(it) })?.post(task)
    }
}
