package br.com.lanlelin.jaya.vagas.presentation.ui.common.search.search

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher

/**
 * Hands the search box's text to its screen once the user pauses typing.
 */
class SearchInputWatcher(private val screen: SearchScreen) : TextWatcher {

    companion object {
        private const val TYPING_DELAY_MS = 300L

        // After the pause: the text goes on only if its length is still the one typed then.
        @JvmStatic
        fun applyTextChange(typedLength: Int, text: Editable, screen: SearchScreen) {
            if (text.length == typedLength) {
                screen.onSearchTextChanged(text.toString())
            }
        }
    }

    private val handler = Handler(Looper.getMainLooper())

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(text: Editable) {
        val typedLength = text.length
        handler.postDelayed({ applyTextChange(typedLength, text, screen) }, TYPING_DELAY_MS)
    }
}
