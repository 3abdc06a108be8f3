/*
 * Holds a section header binding and writes the month label from the item passed in.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard.historic.list

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemSectionHistoricBinding
import br.com.lanlelin.jaya.vagas.datasource.model.HistoricByMonths

/**
 * The month label heading a section of the historic list.
 */
class SectionViewHolder(private val binding: ItemSectionHistoricBinding, @Suppress("unused") private val context: Context) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Reads only the item's title; none of the item's other fields are used.
     */
    fun bindView(item: HistoricByMonths.HistoricByMonthsItem) {
        binding.historicHeaderMonth.text = item.title
    }
}
