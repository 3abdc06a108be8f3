/*
 * Copies a job's fields into the views held by a JobCardViewModel and wires its share button. The
 * given Context serves both to load the company picture with Glide and to start the share chooser,
 * so any Context works.
 */
package br.com.lanlelin.jaya.vagas.presentation.components.conventional.jobViewHolder

import android.content.Context
import android.content.Intent
import android.view.View
import br.com.lanlelin.jaya.vagas.R
import br.com.lanlelin.jaya.vagas.datasource.model.Job
import com.bumptech.glide.Glide

/**
 * Fills a job card's views from a job. The share button runs onShareClick and offers the job's
 * link to the apps that can send text.
 */
internal fun bindJobCard(viewModel: JobCardViewModel, job: Job, context: Context, onShareClick: () -> Unit) {
    with(viewModel) {
        role.text = job.role
        company.text = job.company
        hierarchy.text = job.getHierarchy()
        local.text = job.getLocal()
        // Each visibility is set in both directions, so a view bound earlier to another job never
        // keeps that job's shown or hidden state.
        localLayout.visibility = if (job.getLocal().isEmpty()) View.GONE else View.VISIBLE
        time.text = job.dtCreated
        timeLayout.visibility = if (job.dtCreated.isEmpty()) View.GONE else View.VISIBLE
        pcdStatus.visibility = if (job.isPcd) View.VISIBLE else View.GONE
        alreadyApplied.visibility = if (job.isCandidated) View.VISIBLE else View.GONE

        val pictureUrl = job.getPictureCompanyUrl()
        // An empty URL shows the placeholder directly instead of handing the empty string to
        // Glide.
        if (pictureUrl.isEmpty()) {
            companyPicture.setImageResource(R.drawable.circle_shape_placeholder_company_without_border)
        } else {
            Glide.with(context)
                .load(pictureUrl)
                .placeholder(R.drawable.circle_shape_placeholder_company_without_border)
                .into(companyPicture)
        }

        shareItem.setOnClickListener {
            // onShareClick runs on every tap, before the chooser is built and opened.
            onShareClick()
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, job.role)
                // share_job_text is formatted with role, company and id as its arguments, in that
                // order.
                putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_job_text, job.role, job.company, job.id))
            }
            // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when context is not an Activity,
            // such as an application context.
            context.startActivity(
                Intent.createChooser(shareIntent, context.getString(R.string.share_job_title))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
