/*
 * Fills one historic card binding from a HistoricItem. It sets the names as text, loads the
 * company picture through Glide or falls back to a placeholder vector, and shows or hides the
 * viewed-status icon and text by isVisible. A click on the root passes the item id to the
 * listener.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard.historic.list

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.binding.HistoricCardBinding
import br.com.lanlelin.jaya.vagas.R
import br.com.lanlelin.jaya.vagas.datasource.model.HistoricItem
import br.com.lanlelin.jaya.vagas.presentation.utils.DrawableUtils
import com.bumptech.glide.Glide
import listener.HistoricItemClickListener

fun bindRowView(binding: HistoricCardBinding, itemValue: HistoricItem, context: Context, onItemClickListener: HistoricItemClickListener) {

    with(binding) {
        historicCompanyName.text = itemValue.companyName
        historicRoleName.text = itemValue.roleName

        // A null or empty picture skips Glide and shows the placeholder directly. Otherwise the
        // same placeholder shows while the image loads.
        if (!itemValue.companyPicture.isNullOrEmpty()) {

            val placeholder = DrawableUtils.getDrawableVector(context, R.drawable.circle_shape_placeholder_company_without_border)

            // The image is requested at 300 by 300 pixels and scaled to fit inside those bounds
            // without cropping.
            Glide.with(context)
                .load(itemValue.companyPicture)
                .override(300,300)
                .centerInside()
                .placeholder(placeholder)
                .into(companyPicture)

        } else {
            companyPicture.setImageDrawable(DrawableUtils.getDrawableVector(context, R.drawable.circle_shape_placeholder_company_without_border))
        }

        if (itemValue.isVisible) {
            statusDescription.visibility = View.VISIBLE
            iconCardStatus.visibility = View.VISIBLE

            val drawable = DrawableUtils.getDrawableVector(context, R.drawable.ic_curriculim_viewed)
            iconCardStatus.setImageDrawable(drawable)

            statusDescription.visibility = View.VISIBLE
            statusDescription.text = context.getString(R.string.historic_curriculum_viewed)
            statusDescription.setTextColor(ContextCompat.getColor(context, R.color.colorStatusItemDescription))

        } else {
            // Both views are hidden explicitly because RecyclerView reuses cards, and an earlier
            // bind may have left them visible.
            statusDescription.visibility = View.GONE
            iconCardStatus.visibility = View.GONE
        }

        // The listener is replaced on each bind, so a click reports the id of the item bound last.
        root.setOnClickListener {
            onItemClickListener.openHistoricStatus(itemValue.id)
        }
    }
}
