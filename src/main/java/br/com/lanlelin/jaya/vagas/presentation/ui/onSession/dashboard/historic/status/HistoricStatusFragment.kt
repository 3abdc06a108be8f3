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
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.menu.MenuFragment
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.session.SessionActivity
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.session.SessionBaseFragment
import com.bumptech.glide.Glide
import org.koin.android.ext.android.inject
import types.CardTypeView

/**
 * The status of one application, opened from the history list: the job, each step of the
 * application and similar jobs, whose details open over this screen.
 */
class HistoricStatusFragment : SessionBaseFragment() {

    companion object {
        private const val HISTORIC_ID = "historicStatusId"
        private const val SIMILAR_JOBS_HEIGHT_DP = 170

        fun newInstance(historicId: Int) = HistoricStatusFragment().apply {
            arguments = Bundle().apply { putInt(HISTORIC_ID, historicId) }
        }
    }

    private val presenter: StatusPresenter by inject()

    private var _binding: FragmentHistoricStatusBinding? = null
    private val binding get() = _binding!!

    /**
     * True while the screen is resumed; the similar jobs open details only then.
     */
    var isRunning = false
        private set

    private fun menuFragment(): MenuFragment? = (activity as? SessionActivity)?.menuFragment

    private fun buildSimilarJobs(historicStatus: HistoricStatus) {
        val menuFragment = menuFragment() ?: return
        if (historicStatus.similarJobs.isEmpty()) return
        val similarJobsPager = ViewPager(requireContext()).apply {
            id = View.generateViewId()
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (SIMILAR_JOBS_HEIGHT_DP * resources.displayMetrics.density).toInt()
            )
        }
        binding.statusItemLayout.addView(similarJobsPager)
        similarJobsPager.adapter = SimilarJobsPagerAdapter(
            requireContext(),
            menuFragment,
            historicStatus.similarJobs,
            menuFragment.getDashboardItemTab(),
            CardTypeView.SEARCH_ITEM,
            currentFragment = this,
            firebaseAnalyticsManager = firebaseAnalyticsManager
        )
    }

    private fun showLoading() {
        binding.statusProgressView.visibility = View.VISIBLE
        binding.historicStatusLayout.visibility = View.GONE
        binding.statusEmptyView.visibility = View.GONE
    }

    fun showHistoricStatus(historicStatus: HistoricStatus) {
        if (_binding == null) return
        binding.statusProgressView.visibility = View.GONE
        binding.statusEmptyView.visibility = View.GONE
        binding.historicStatusLayout.visibility = View.VISIBLE

        binding.statusHeaderTitle.text = getString(R.string.historic_status_title)
        binding.statusJobDetailsTitle.text = historicStatus.roleName
        binding.statusJobDetailsSubtitle.text = historicStatus.companyName
        if (historicStatus.companyPicture.isNullOrEmpty()) {
            binding.statusJobDetailsPicture.setImageResource(R.drawable.circle_shape_placeholder_company_without_border)
        } else {
            Glide.with(this)
                .load(historicStatus.companyPicture)
                .placeholder(R.drawable.circle_shape_placeholder_company_without_border)
                .into(binding.statusJobDetailsPicture)
        }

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
        if (_binding == null) return
        binding.statusProgressView.visibility = View.GONE
        binding.historicStatusLayout.visibility = View.GONE
        binding.statusEmptyView.visibility = View.VISIBLE
    }

    /**
     * Puts this screen's title back in its toolbar, as when it is on top again.
     */
    fun updateActionBar() {
        _binding?.toolbarHistoricStatus?.statusToolbarTitle?.text = getString(R.string.historic_status_title)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHistoricStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateActionBar()
        showLoading()
        presenter.onTakeView(this)
        presenter.getHistoricStatus(requireArguments().getInt(HISTORIC_ID))
    }

    override fun onResume() {
        super.onResume()
        isRunning = true
    }

    override fun onPause() {
        isRunning = false
        super.onPause()
    }

    override fun onDestroyView() {
        presenter.detachView()
        _binding = null
        super.onDestroyView()
    }
}
