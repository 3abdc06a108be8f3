package br.com.lanlelin.jaya.vagas.presentation.components.conventional

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * LinearLayoutManager that survives an adapter whose data changed without a matching
 * notification: the inconsistency RecyclerView reports during layout is dropped instead of
 * crashing the list.
 */
class WrapContentLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            logging.Logger.e("WrapContentLinearLayoutManager: ${e.message}")
        }
    }
}
