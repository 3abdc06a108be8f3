/*
 * Binds one historic entry into a HistoricCardBinding by passing its historicItem, the context and
 * the click listener to bindRowView.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard.historic.list

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.binding.HistoricCardBinding
import br.com.lanlelin.jaya.vagas.datasource.model.HistoricByMonths
import listener.HistoricItemClickListener

/**
 * One historic card of the list.
 */
class RowViewHolder(private val binding: HistoricCardBinding, private val context: Context) : RecyclerView.ViewHolder(binding.root) {

    fun bindView(item: HistoricByMonths.HistoricByMonthsItem, onItemClickListener: HistoricItemClickListener) {
        // When historicItem is null, nothing is bound and the listener is not passed on.
        item.historicItem?.let { bindRowView(binding, it, context, onItemClickListener) }
    }
}
