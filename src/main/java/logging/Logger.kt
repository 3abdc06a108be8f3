package logging

import timber.log.Timber

/**
 * The app's one logger. Messages go to Timber, so they end up in whatever trees the application
 * planted.
 */
object Logger {
    fun d(message: String) {
        Timber.d(message)
    }

    fun i(message: String) {
        Timber.i(message)
    }

    fun e(message: String) {
        Timber.e(message)
    }
}
