/*
 * Supplies a RecyclerView with month items whose own type field picks a section or row holder,
 * plus an optional loading footer placed after the last item. footerLoading.visible is switched by
 * showFooterLoading and hideFooterLoading. It decides whether getItemCount adds one slot and
 * whether getItemViewType maps the position equal to the list size to the footer type.
 * onCreateViewHolder inflates a binding for each view type and keeps one FooterHolder, which it
 * reuses for later footer creations. cancelAnimations clears the animation listener on the most
 * recently inflated footer view.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard.historic.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.HistoricCardBinding
import app.binding.ItemSectionHistoricBinding
import app.binding.ProgressBottomBinding
import br.com.lanlelin.jaya.vagas.datasource.model.HistoricByMonths
import listener.HistoricItemClickListener

class HistoricListAdapter(
        private var historicByMonthsItems: List<HistoricByMonths.HistoricByMonthsItem>,
        val context: Context,
        private val onItemClickListener: HistoricItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts hidden from init, so counts and view types follow the list alone until
     * showFooterLoading is called.
     */
    val footerLoading: FooterLoadingState
    /**
     * Once set, this same holder is returned for every later footer view type.
     */
    private var footerHolder: FooterHolder? = null
    private var footer: View? = null
    private var bindingSection: ItemSectionHistoricBinding? = null
    private var bindingRow: HistoricCardBinding? = null
    private var bindingFooter: ProgressBottomBinding? = null

    init {
        footerLoading = FooterLoadingState(false)
    }

    /**
     * Animates the view to no vertical offset and full transparency, with FooterAnimatorListener
     * attached. It runs only when a footer holder already exists.
     */
    private fun buildFooterAnimate(view: View) {
        view.animate()
             .translationY(0f)
             .alpha(0f)
             .setListener(FooterAnimatorListener(view))

    }

    private fun onBindFooterView(holder: RecyclerView.ViewHolder) {
        if (footerHolder == null) {
            footerHolder = holder as FooterHolder
        }
    }

    // Removes the listener from the footer's animation
    fun cancelAnimations() {
        // footer is null until a footer view type has been created, and then holds the latest
        // inflated footer root.
        if (footer != null) {
            footer!!.animate()
                .setListener(null)
        }
    }

    override fun getItemCount(): Int {
        var items = historicByMonthsItems.size

        // An empty list gives zero items even when the footer is visible, so the footer never
        // shows on its own. For example, 5 items with the footer visible give 6, and 0 items give
        // 0.
        if(items == 0) return 0
        else if (footerLoading.visible) items += 1

        return items
    }

    override fun getItemViewType(position: Int): Int {
        // Position equal to the size is reachable only when the footer slot was counted. Every
        // other position uses the item's own type, and any type other than section or row is built
        // as a footer.
        return if (position == historicByMonthsItems.size && footerLoading.visible) {
            HistoricListViewType.FOOTER_TYPE
        } else historicByMonthsItems[position].type

    }

    internal fun showFooterLoading() {
        footerLoading.visible = true
    }

    internal fun hideFooterLoading() {
        footerLoading.visible = false
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The footer check comes first because at position == size there is no list element to
        // index. Rows and sections are then told apart by holder class.
        when {
            (position == historicByMonthsItems.size
                    && holder.itemViewType == HistoricListViewType.FOOTER_TYPE)
             -> onBindFooterView(holder)
            (holder is RowViewHolder) -> {
                holder.bindView(historicByMonthsItems[position], onItemClickListener)
            }
            holder is SectionViewHolder -> {
                holder.bindView(historicByMonthsItems[position])
            }
        }

    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder {

        return when (viewType) {
            HistoricListViewType.SECTION_TYPE -> {
                bindingSection = ItemSectionHistoricBinding.inflate( LayoutInflater.from(parent.context), parent, false)
                SectionViewHolder(bindingSection!!, parent.context)
            }
            HistoricListViewType.ROW_TYPE -> {
                bindingRow = HistoricCardBinding.inflate( LayoutInflater.from(parent.context), parent, false)
                RowViewHolder(bindingRow!!, parent.context)
            }
            else -> {
                // Any viewType that is neither section nor row lands here.
                bindingFooter = ProgressBottomBinding.inflate( LayoutInflater.from(parent.context), parent, false)
                footer = bindingFooter!!.root
                if (footerHolder == null) {
                    footerHolder = FooterHolder(footer!!)
                } else {
                    // On a second or later footer creation the new view is only animated, and the
                    // returned holder still wraps the first footer view.
                    buildFooterAnimate(footer!!)
                }
                footerHolder!!
            }
        }

    }

}
