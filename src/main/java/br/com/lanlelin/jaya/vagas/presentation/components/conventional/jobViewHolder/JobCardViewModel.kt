package br.com.lanlelin.jaya.vagas.presentation.components.conventional.jobViewHolder

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The views of one job card that a job view holder fills.
 */
class JobCardViewModel(
    val companyPicture: AppCompatImageView,
    val alreadyApplied: ConstraintLayout,
    val pcdStatus: AppCompatImageView,
    val role: TextView,
    val company: TextView,
    val hierarchy: TextView,
    val localLayout: ConstraintLayout,
    val local: TextView,
    val timeLayout: ConstraintLayout,
    val time: TextView,
    val shareItem: AppCompatImageButton
)
