package app.bridge

import c4.b_2

/**
 * A log tree that drops every message, whatever its priority.
 */
class NoOpLogTree : b_2() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { }
}
