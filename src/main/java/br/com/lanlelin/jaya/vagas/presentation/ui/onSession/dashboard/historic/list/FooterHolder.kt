package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard.historic.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds the loading footer of the historic list.
 */
class FooterHolder(view: View) : RecyclerView.ViewHolder(view)
