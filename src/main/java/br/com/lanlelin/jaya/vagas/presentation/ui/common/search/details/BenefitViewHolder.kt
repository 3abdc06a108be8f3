/*
 * Holds the image and name views of one benefit row, taken once from the inflated item binding so
 * a RecyclerView adapter can fill them.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.common.search.details

import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.binding.ItemBenefitBinding

class BenefitViewHolder(
    binding: ItemBenefitBinding
) : RecyclerView.ViewHolder(binding.root) {
    val benefitImage: ImageView = binding.detailsBeneficitImage
    val benefitName: TextView = binding.detailsBeneficitName
}
