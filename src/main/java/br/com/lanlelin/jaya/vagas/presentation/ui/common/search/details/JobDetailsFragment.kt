/*
 * Shows one job in two stages: the card's fields at once, then the fuller details that the
 * injected DetailsPresenter fetches. onViewCreated reads the arguments that newInstance stored
 * before anything reads job, hands this fragment to the presenter with onTakeView, and starts the
 * details request. showJobDetails, showJobApplication and hideLoading are public, and each does
 * nothing, or uses safe calls, once the view is gone. An application result is added in this
 * fragment's own container while this view is hidden. A "backToSearchDetailsListener" result shows
 * this view again, and onDestroyView detaches the presenter.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.common.search.details

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SearchDetailsFragmentBinding
import app.bridge.EventBus
import br.com.lanlelin.jaya.vagas.R
import br.com.lanlelin.jaya.vagas.datasource.model.BusObserverData
import br.com.lanlelin.jaya.vagas.datasource.model.Job
import br.com.lanlelin.jaya.vagas.datasource.model.JobDetails
import br.com.lanlelin.jaya.vagas.datasource.model.ObserverTypes
import br.com.lanlelin.jaya.vagas.presentation.ui.common.links.WebLink
import br.com.lanlelin.jaya.vagas.presentation.ui.common.links.WebViewPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.common.search.jobApplication.JobApplicationFragment
import br.com.lanlelin.jaya.vagas.presentation.ui.common.search.jobApplication.JobApplicationMessageType
import br.com.lanlelin.jaya.vagas.presentation.ui.common.search.jobApplication.JobApplicationShareDetails
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.session.SessionActivity
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.session.SessionBaseFragment
import com.bumptech.glide.Glide
import com.google.gson.Gson
import extensions.getParcelableCompat
import model.MenuItemModel
import org.koin.android.ext.android.inject
import responses.JobApplicationResponse
import types.CardTypeView

/**
 * A job's details: its card's data, then its description, benefits and similar jobs from the API,
 * and the application, whose result opens over it. Opened from a card (goSearchDetails) it tells
 * its parent "recomendados" when it closes.
 */
class JobDetailsFragment : SessionBaseFragment() {

    /**
     * Argument keys. Each put in newInstance pairs with a read in readArguments, except
     * DETAILS_IS_AUTO, which onViewCreated reads directly, so a key renamed on one side only
     * breaks that read.
     */
    companion object {
        private const val DETAILS_JOB = "jobDetailsJob"
        private const val DETAILS_MENU_ITEM = "jobDetailsMenuItem"
        private const val DETAILS_CARD_TYPE = "jobDetailsCardType"
        private const val DETAILS_IS_AUTO = "jobDetailsIsAuto"
        private const val DETAILS_GO_SEARCH_DETAILS = "jobDetailsGoSearchDetails"

        /**
         * goSearchDetails defaults to false, so only callers that pass true make onDestroy send
         * the "recomendados" result; the job and the menu item go in as Parcelables and the card
         * type as a Serializable.
         */
        fun newInstance(job: Job, menuItem: MenuItemModel, cardTypeView: CardTypeView, isAuto: Boolean, goSearchDetails: Boolean = false) =
            JobDetailsFragment().apply {
            arguments = Bundle().apply {
                putParcelable(DETAILS_JOB, job)
                putParcelable(DETAILS_MENU_ITEM, menuItem)
                putSerializable(DETAILS_CARD_TYPE, cardTypeView)
                putBoolean(DETAILS_IS_AUTO, isAuto)
                putBoolean(DETAILS_GO_SEARCH_DETAILS, goSearchDetails)
            }
        }
    }

    /**
     * Koin resolves these lazily, on first use rather than at construction.
     */
    private val presenter: DetailsPresenter by inject()
    private val webViewPresenter: WebViewPresenter by inject()
    private val eventBus: EventBus by inject()

    /**
     * Set only between onCreateView and onDestroyView; binding throws outside that span, which is
     * why the callbacks that can arrive late read _binding instead.
     */
    private var _binding: SearchDetailsFragmentBinding? = null
    private val binding get() = _binding!!

    /**
     * Assigned by readArguments in onViewCreated. goSearchDetails is a plain var defaulting to
     * false, so a fragment destroyed before its view was created sends no result in onDestroy.
     */
    private lateinit var job: Job
    private lateinit var menuItem: MenuItemModel
    private lateinit var cardTypeView: CardTypeView
    private var goSearchDetails = false

    /**
     * True from onResume until onPause; only this class can change it.
     */
    var isRunning = false
        private set

    /**
     * Each !! and the cast throw if their argument is absent, so every instance must come from
     * newInstance or carry the same keys.
     */
    private fun readArguments() {
        val arguments = requireArguments()
        job = arguments.getParcelableCompat(DETAILS_JOB, Job::class.java)!!
        menuItem = arguments.getParcelableCompat(DETAILS_MENU_ITEM, MenuItemModel::class.java)!!
        // The untyped getSerializable is deprecated from API 33, and the cast picks the type
        // instead.
        @Suppress("DEPRECATION")
        cardTypeView = arguments.getSerializable(DETAILS_CARD_TYPE) as CardTypeView
        goSearchDetails = arguments.getBoolean(DETAILS_GO_SEARCH_DETAILS)
    }

    /**
     * Hides the benefits and similar-jobs sections; showJobDetails reveals each one only for a
     * non-empty list, so empty lists keep them hidden.
     */
    private fun showJob() {
        with(binding.searchDetailsLayout) {
            detailsRole.text = job.role
            detailsCompany.text = job.company
            detailsHierarchy.text = job.getHierarchy()
            detailsLocal.text = job.getLocal()
            detailsSalary.text = job.getSalaryFormatted()
            // Bound to this fragment's lifecycle, with the placeholder shown until the company
            // picture arrives or if it fails.
            Glide.with(this@JobDetailsFragment)
                .load(job.getPictureCompanyUrl())
                .placeholder(R.drawable.circle_shape_placeholder_company_without_border)
                .into(detailsCompanyPicture)
            listOf(detailsBenefitsTitle, detailsBenefitsRecyclerView, detailsSimilarJobsTitle, detailsSimilarJobsPager)
                .forEach { it.visibility = View.GONE }
        }
        updateAlreadyAppliedLayout(job.isCandidated)
    }

    private fun showLoading() {
        binding.searchDetailsProgressView.visibility = View.VISIBLE
    }

    fun hideLoading() {
        _binding?.searchDetailsProgressView?.visibility = View.GONE
    }

    /**
     * The description is always replaced, while the two sections change only when their lists have
     * items.
     */
    fun showJobDetails(jobDetails: JobDetails) {
        if (_binding == null) return
        hideLoading()
        with(binding.searchDetailsLayout) {
            detailsDescription.text = jobDetails.description
            if (jobDetails.benefits.isNotEmpty()) {
                detailsBenefitsTitle.visibility = View.VISIBLE
                detailsBenefitsRecyclerView.visibility = View.VISIBLE
                // A new layout manager and adapter are set on every call, replacing any earlier
                // ones.
                detailsBenefitsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
                detailsBenefitsRecyclerView.adapter = BenefitsAdapter(jobDetails.benefits)
            }
            // The similar jobs open through the menu's tabs: not outside the session's menu.
            val menuFragment = (activity as? SessionActivity)?.menuFragment
            // Both conditions must hold, so similar jobs stay hidden when this screen runs outside
            // SessionActivity even if the API returned some.
            if (jobDetails.similarJobs.isNotEmpty() && menuFragment != null) {
                detailsSimilarJobsTitle.visibility = View.VISIBLE
                detailsSimilarJobsPager.visibility = View.VISIBLE
                detailsSimilarJobsPager.adapter = SimilarJobsPagerAdapter(
                    requireContext(), menuFragment, jobDetails.similarJobs, menuItem, cardTypeView,
                    currentFragment = this@JobDetailsFragment, firebaseAnalyticsManager = firebaseAnalyticsManager
                )
            }
        }
    }

    /**
     * Already applied shows the candidate button and makes the apply button INVISIBLE, keeping its
     * space; not applied shows the apply button and removes the candidate button with GONE.
     */
    fun updateAlreadyAppliedLayout(alreadyApplied: Boolean) {
        _binding?.run {
            detailsCandidateAlreadyButton.visibility = if (alreadyApplied) View.VISIBLE else View.GONE
            detailsJobApplicationButton.visibility = if (alreadyApplied) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * A user who is not logged in gets the login view with no loading and no request; otherwise
     * the loading view stays up until showJobApplication hides it.
     */
    private fun applyToJob() {
        if (!sessionManager.isLogged()) {
            openLoginView()
            return
        }
        showLoading()
        presenter.applyToJob(job.id)
    }

    // The result opens over this screen, hidden until the result closes.
    fun showJobApplication(response: JobApplicationResponse) {
        if (_binding == null) return
        hideLoading()
        // valueOf needs the type to match a constant name exactly, e.g. "APPLIED_JOB" gives
        // APPLIED_JOB, and it throws IllegalArgumentException for any other text.
        val messageType = JobApplicationMessageType.valueOf(response.type)
        if (messageType == JobApplicationMessageType.APPLIED_JOB) {
            // Marks the job itself, which the auto-apply check in onViewCreated reads.
            job.isCandidated = true
            updateAlreadyAppliedLayout(true)
            // The dashboard's history reloads its first page, which now holds this application.
            eventBus.send(BusObserverData(ObserverTypes.JOB_APPLICATION_SUCCESS))
        }
        // The job data goes in as a JSON string, stored under putSerializable since String is
        // Serializable.
        val jobApplicationFragment = JobApplicationFragment().apply {
            arguments = Bundle().apply {
                putSerializable(JobApplicationFragment.JOB_APPLICATION_TYPE_BUNDLE, messageType)
                putString(JobApplicationFragment.JOB_APPLICATION_IMAGE_URL, response.imageUrl)
                putStringArrayList(JobApplicationFragment.JOB_APPLICATION_INCOMPATIBLE_LIST, ArrayList(response.incompatibleList))
                putString(JobApplicationFragment.JOB_APPLICATION_ERROR_MESSAGE, response.message)
                // With no user in the session the name is empty.
                putString(JobApplicationFragment.JOB_APPLICATION_USER_NAME, sessionManager.getUser()?.getName().orEmpty())
                putSerializable(
                    JobApplicationFragment.JOB_APPLICATION_JOB_DATA,
                    Gson().toJson(JobApplicationShareDetails(job.id, job.role, job.company, job.source))
                )
                // recommendation is nullable, and only an explicit true counts, so null is stored
                // as false.
                putBoolean(JobApplicationFragment.JOB_APPLICATION_APPLIED_IN_A_RECOMMENDATION, job.recommendation == true)
            }
        }
        // Fragment.id is the container this fragment was added to, so the result is added on top
        // of it rather than replacing it; the back-stack entry lets Back remove it.
        binding.root.visibility = View.GONE
        parentFragmentManager.beginTransaction()
            .add(id, jobApplicationFragment)
            .addToBackStack(null)
            .commit()
    }

    // Puts this job back in the toolbar when this screen is on top again.
    fun updateActionBar() {
        // Does nothing when there is no view.
        _binding?.detailsToolbar?.run {
            detailsToolbarTitle.text = job.role
            detailsToolbarSubtitle.text = job.company
            detailsToolbarCode.text = job.id
        }
    }

    /**
     * Plain-text share through the system chooser, with the role as subject and role, company and
     * id in the text.
     */
    private fun shareJob() {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, job.role)
            putExtra(Intent.EXTRA_TEXT, getString(R.string.share_job_text, job.role, job.company, job.id))
        }
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_job_title)))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SearchDetailsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come first, because showJob and updateActionBar read job.
        readArguments()
        showJob()
        updateActionBar()
        binding.detailsToolbar.detailsToolbarSearch.visibility = View.GONE
        binding.detailsToolbar.detailsToolbarShare.setOnClickListener { shareJob() }
        binding.detailsJobApplicationButton.setOnClickListener { applyToJob() }
        binding.detailsCurriculumButton.setOnClickListener { webViewPresenter.openWebView(WebLink.CURRICULUM, context) }

        // backToResultsAction true also closes these details, back to their list.
        parentFragmentManager.setFragmentResultListener("backToSearchDetailsListener", viewLifecycleOwner) { _, bundle ->
            _binding?.root?.visibility = View.VISIBLE
            if (bundle.getBoolean("backToResultsAction")) {
                parentFragmentManager.popBackStack()
            }
        }

        // The presenter gets the view before the request it answers is started.
        presenter.onTakeView(this)
        showLoading()
        presenter.getJobDetails(job.id)
        // Auto-apply runs on first creation only, so a recreated fragment with saved state does
        // not apply again, and not for a job already marked as candidated.
        if (requireArguments().getBoolean(DETAILS_IS_AUTO) && savedInstanceState == null && !job.isCandidated) {
            applyToJob()
        }
    }

    override fun onResume() {
        super.onResume()
        isRunning = true
    }

    override fun onPause() {
        // Cleared before super.onPause, so it is false while the pause is processed.
        isRunning = false
        super.onPause()
    }

    override fun onDestroyView() {
        // The presenter is detached before the binding is cleared.
        presenter.detachView()
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // onDestroy runs when the fragment itself goes, e.g. when popped, and also when the
        // activity is recreated, so the result is sent in both cases.
        if (goSearchDetails) {
            parentFragmentManager.setFragmentResult("recomendados", Bundle())
        }
        super.onDestroy()
    }
}
