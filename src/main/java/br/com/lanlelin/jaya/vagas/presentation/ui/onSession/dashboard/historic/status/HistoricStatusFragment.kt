/*
 * Created through newInstance with the application id in its arguments. onViewCreated shows the
 * progress view and asks StatusPresenter, which calls back showHistoricStatus or showEmptyView.
 * showOnly toggles the three state views so that exactly one is visible. Each status result
 * rebuilds statusItemLayout: one row per status step, then a similar-jobs pager when there are
 * similar jobs and the host is a SessionActivity with a menu. The binding is cleared in
 * onDestroyView, and every public method checks it first.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard.historic.status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import app.binding.FragmentHistoricStatusBinding
import app.binding.HistoricStatusBinding
import br.com.lanlelin.jaya.vagas.R
import br.com.lanlelin.jaya.vagas.datasource.model.HistoricStatus
import br.com.lanlelin.jaya.vagas.presentation.ui.common.search.details.SimilarJobsPagerAdapter
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.session.SessionActivity
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.session.SessionBaseFragment
import com.bumptech.glide.Glide
import org.koin.android.ext.android.inject
import types.CardTypeView

/**
 * One application's status: the job, each step and similar jobs, whose details open over it.
 */
class HistoricStatusFragment : SessionBaseFragment() {

    companion object {
        /**
         * The id travels in the arguments Bundle, so it survives recreation and is read back with
         * requireArguments in onViewCreated.
         */
        private const val HISTORIC_ID = "historicStatusId"

        fun newInstance(historicId: Int) = HistoricStatusFragment().apply {
            arguments = Bundle().apply { putInt(HISTORIC_ID, historicId) }
        }
    }

    /**
     * Resolved lazily; attached in onViewCreated and detached in onDestroyView.
     */
    private val presenter: StatusPresenter by inject()

    private var _binding: FragmentHistoricStatusBinding? = null
    private val binding get() = _binding!!

    /**
     * True only between onResume and onPause; only this class can change it.
     */
    var isRunning = false
        private set

    private fun showOnly(view: View) = with(binding) {
        // Compares by identity. For example, showOnly(statusEmptyView) hides the progress view and
        // the status layout.
        listOf(statusProgressView, historicStatusLayout, statusEmptyView).forEach { it.visibility = if (it === view) View.VISIBLE else View.GONE }
    }

    private fun buildSimilarJobs(historicStatus: HistoricStatus) {
        // No pager is added unless the host is a SessionActivity whose menuFragment is set and
        // there is at least one similar job.
        val menuFragment = (activity as? SessionActivity)?.menuFragment ?: return
        if (historicStatus.similarJobs.isEmpty()) return
        val pager = ViewPager(requireContext()).apply { id = View.generateViewId() }
        // The height is 170 dp in pixels; at density 2.0 that is 340 px. The pager is added after
        // the status rows, so it comes last.
        binding.statusItemLayout.addView(pager, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (170 * resources.displayMetrics.density).toInt()))
        pager.adapter = SimilarJobsPagerAdapter(
            requireContext(), menuFragment, historicStatus.similarJobs, menuFragment.getDashboardItemTab(),
            CardTypeView.SEARCH_ITEM, currentFragment = this, firebaseAnalyticsManager = firebaseAnalyticsManager
        )
    }

    fun showHistoricStatus(historicStatus: HistoricStatus) {
        // The presenter's answer may arrive after the view is destroyed.
        if (_binding == null) return
        showOnly(binding.historicStatusLayout)
        binding.statusHeaderTitle.setText(R.string.historic_status_title)
        binding.statusJobDetailsTitle.text = historicStatus.roleName
        binding.statusJobDetailsSubtitle.text = historicStatus.companyName
        Glide.with(this)
            .load(historicStatus.companyPicture)
            .placeholder(R.drawable.circle_shape_placeholder_company_without_border)
            .into(binding.statusJobDetailsPicture)
        // Removes the earlier rows and any earlier pager, so a repeated call does not duplicate
        // them.
        binding.statusItemLayout.removeAllViews()
        historicStatus.statusList.forEach { statusItem ->
            HistoricStatusBinding.inflate(layoutInflater, binding.statusItemLayout, true).run {
                titleStatus.text = statusItem.title
                subTitleStatus.text = statusItem.subtitle
                dateStatus.text = statusItem.date
            }
        }
        buildSimilarJobs(historicStatus)
    }

    fun showEmptyView() {
        // Does nothing once the view is destroyed.
        if (_binding != null) showOnly(binding.statusEmptyView)
    }

    /**
     * Puts this screen's title back in its toolbar when it is on top again.
     */
    fun updateActionBar() {
        // Safe calls make this a no-op when there is no view.
        _binding?.toolbarHistoricStatus?.statusToolbarTitle?.setText(R.string.historic_status_title)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHistoricStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateActionBar()
        // Shows the progress view until the presenter answers.
        showOnly(binding.statusProgressView)
        // The view is attached before the request, so the answer can reach it.
        presenter.onTakeView(this)
        presenter.getHistoricStatus(requireArguments().getInt(HISTORIC_ID))
    }

    override fun onResume() {
        super.onResume()
        isRunning = true
    }

    override fun onPause() {
        // Cleared before super.onPause so the flag is already false during the pause.
        isRunning = false
        super.onPause()
    }

    override fun onDestroyView() {
        // Detached before the binding is cleared, so no answer reaches a destroyed view.
        presenter.detachView()
        _binding = null
        super.onDestroyView()
    }
}
