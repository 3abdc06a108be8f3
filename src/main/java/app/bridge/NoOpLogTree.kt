/*
 * A Timber tree whose log method drops every entry it receives.
 */
package app.bridge

import timber.log.Timber

class NoOpLogTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { }
}
