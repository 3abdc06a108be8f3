package app.bridge

import android.os.Handler
import android.os.HandlerThread

/**
 * Runs posted tasks one at a time on this thread's own Looper.
 */
class WorkerThread(threadName: String) : HandlerThread(threadName) {
    // Atributos
    private var mWorkerHandler: Handler? = null

    // Métodos
    override fun onLooperPrepared() {
        super.onLooperPrepared()
        // The handler can only be built once the Looper exists, so it is created here, not in the
        // constructor.
        mWorkerHandler = Handler(looper)
    }

    fun postTask(task: Runnable) {
        // Tasks posted before the Looper is prepared find a null handler and are dropped without
        // running.
        mWorkerHandler?.post(task)
    }
}
