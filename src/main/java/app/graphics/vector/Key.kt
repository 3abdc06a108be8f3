/*
 * Data-class key made of a Resources.Theme and an Int id; equality and hashing use both.
 */
package app.graphics.vector

import android.content.res.Resources

internal data class Key(val theme: Resources.Theme, val id: Int)
