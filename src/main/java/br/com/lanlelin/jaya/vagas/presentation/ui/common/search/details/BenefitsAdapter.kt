/*
 * Binds each JobDetails benefit to an ItemBenefitBinding row: its name is always set, and its icon
 * is loaded with Glide when the benefit has a non-empty icon URL, or hidden otherwise. The list is
 * fixed when the adapter is built.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.common.search.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemBenefitBinding
import br.com.lanlelin.jaya.vagas.datasource.model.JobDetails
import com.bumptech.glide.Glide

/**
 * The benefits of a job, each with its icon when it has one.
 */
class BenefitsAdapter(private val benefits: List<JobDetails.Benefit>) : RecyclerView.Adapter<BenefitViewHolder>() {

    override fun getItemCount(): Int = benefits.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitViewHolder =
        BenefitViewHolder(ItemBenefitBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BenefitViewHolder, position: Int) {
        val benefit = benefits[position]
        holder.benefitName.text = benefit.name
        // Rows are recycled, so visibility is set in both branches; otherwise a row that had an
        // icon would keep it visible for a benefit without one.
        if (benefit.icon.isNullOrEmpty()) {
            holder.benefitImage.visibility = View.GONE
        } else {
            holder.benefitImage.visibility = View.VISIBLE
            // Glide.with(holder.itemView) ties the request to the host of the row's view.
            Glide.with(holder.itemView).load(benefit.icon).into(holder.benefitImage)
        }
    }
}
