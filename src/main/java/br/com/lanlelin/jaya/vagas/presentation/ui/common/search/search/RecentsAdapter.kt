/*
 * Feeds a RecyclerView with the recent search terms, narrowed to those that contain the current
 * typed text. It keeps both the full list and the last typed text, so updateRecents re-applies the
 * filter and filter re-runs over the full list. Either call rebuilds shownRecents and redraws
 * every row, and binding reads only shownRecents.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.common.search.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecentsItemBinding

/**
 * The recent searches under the search box; those that hold the typed text are shown, and a tap
 * searches that term again.
 */
class RecentsAdapter(private val onRecentClick: (String) -> Unit) : RecyclerView.Adapter<RecentsAdapter.RecentViewHolder>() {

    class RecentViewHolder(val binding: RecentsItemBinding) : RecyclerView.ViewHolder(binding.root)

    private var recents: List<String> = emptyList()
    private var shownRecents: List<String> = emptyList()
    /**
     * The last text given to filter. It starts empty, so recents that arrive before any typing are
     * all shown.
     */
    private var typedText = ""

    fun updateRecents(recents: List<String>) {
        this.recents = recents
        filter(typedText)
    }

    fun filter(text: String) {
        typedText = text
        // Only the typed text is trimmed, not the terms. A blank text matches every term. For
        // example, " java " keeps "Java dev" and "javascript".
        shownRecents = recents.filter { it.contains(text.trim(), ignoreCase = true) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = shownRecents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentViewHolder =
        RecentViewHolder(RecentsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecentViewHolder, position: Int) {
        val recent = shownRecents[position]
        holder.binding.recentsDescription.text = recent
        // The listener captures the term itself, not the position.
        holder.binding.root.setOnClickListener { onRecentClick(recent) }
    }
}
