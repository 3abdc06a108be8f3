/*
 * Feeds a ViewPager with one card per similar job and opens a new JobDetailsFragment when a card
 * is tapped. instantiateItem inflates a fresh item binding, binds the job through
 * SimilarJobCardViewHolder and tags the root with its position. The shared click listener reads
 * that tag back to pick the job. Depending on the host fragment's type and the menu tab, the tap
 * either replaces the search or dashboard container or adds over the dashboard. It then installs a
 * back stack listener that refreshes the host's action bar once the stack empties. At most one
 * such listener stays registered.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.common.search.details

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter

import app.binding.ItemSimilarJobsBinding
import br.com.lanlelin.jaya.vagas.R
import br.com.lanlelin.jaya.vagas.datasource.model.Job
import br.com.lanlelin.jaya.vagas.presentation.ui.base.AppVisibility
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard.historic.status.HistoricStatusFragment
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.menu.MenuFragment
import br.com.lanlelin.jaya.vagas.presentation.utils.setTransparentStatusBar
import model.MenuItemModel
import session.FirebaseAnalyticsManager
import types.CardTypeView

/**
 * resources defaults to the host fragment's and is used only to look up back stack entry names.
 */
class SimilarJobsPagerAdapter(
    private val context: Context,
    private val menuFragment: MenuFragment,
    private val similarJobsList: List<Job>,
    private val menuItem: MenuItemModel,
    private val cardTypeView: CardTypeView,
    private val currentFragment: Fragment,
    private val firebaseAnalyticsManager: FirebaseAnalyticsManager,
    private val resources: Resources = currentFragment.resources
) : PagerAdapter() {

    /**
     * Kept so the previous listener can be unregistered before another is added; null until the
     * first card opens.
     */
    private var backStackChangedListener: FragmentManager.OnBackStackChangedListener? = null
    private val onItemClickListener = View.OnClickListener {
        if (AppVisibility.isApplicationVisible()) {
            // The tag is the page position set in bindOpportunityViewHolder, so a tap on page 2
            // opens similarJobsList[2].
            val position = it.tag as Int
            val fragmentManager = currentFragment.parentFragmentManager
            // The old listener is dropped here; addOnBackStackChangeListener registers a new one
            // after a commit.
            if (backStackChangedListener != null)
                fragmentManager.removeOnBackStackChangedListener(backStackChangedListener!!)
            val jobDetailsFragment =
                JobDetailsFragment.newInstance(
                    similarJobsList[position],
                    menuItem,
                    cardTypeView,
                    false
                )
            val fragmentTransaction = fragmentManager.beginTransaction()
            // A host that is not running returns before the status bar change; any other host type
            // commits nothing but still gets the transparent status bar.
            when (val fragment = currentFragment) {
                is JobDetailsFragment -> {
                    if (fragment.isRunning) {
                        firebaseAnalyticsManager.sendOpenSimilarJobInDetails()
                        // The search and saved-search tabs both replace the search results layout
                        // under differently named back stack entries, while the dashboard tab
                        // replaces the dashboard container with an unnamed entry.
                        when (menuItem.index) {
                            menuFragment.getSearchItemTab().index -> {
                                fragmentTransaction.replace(
                                    R.id.searchResultsLayout,
                                    jobDetailsFragment
                                )
                                fragmentTransaction.addToBackStack(resources.getString(R.string.back_stack_details_to_details_tab1))
                            }
                            menuFragment.getSavedSearchItemTab().index -> {
                                fragmentTransaction.replace(
                                    R.id.searchResultsLayout,
                                    jobDetailsFragment
                                )
                                fragmentTransaction.addToBackStack(resources.getString(R.string.back_stack_details_to_details_tab2))
                            }
                            menuFragment.getDashboardItemTab().index -> {
                                fragmentTransaction.replace(
                                    R.id.container_dashboard,
                                    jobDetailsFragment
                                )
                                fragmentTransaction.addToBackStack(null)
                            }
                        }

                        fragmentTransaction.commit()
                        // Registered after commit so the host's action bar is refreshed once the
                        // user backs out of every pushed details screen.
                        addOnBackStackChangeListener()
                    } else
                        return@OnClickListener
                }
                is HistoricStatusFragment -> {
                    if (fragment.isRunning) {
                        // Unlike the job details case, add keeps the history screen under the new
                        // fragment, which is tagged with the host's class name.
                        fragmentTransaction.add(
                            R.id.container_dashboard,
                            jobDetailsFragment,
                            "HistoricStatusFragment"
                        )
                        fragmentTransaction.addToBackStack(null)
                        fragmentTransaction.commit()
                        addOnBackStackChangeListener()
                    } else
                        return@OnClickListener
                }
            }
            (context as Activity).setTransparentStatusBar()
        }
    }

    /**
     * Replaces any earlier listener with one that calls updateActionBar on the host only when the
     * parent manager's back stack reaches zero entries; a nonzero count leaves the action bar
     * unchanged.
     */
    fun addOnBackStackChangeListener() {
        val parentFragmentManager = currentFragment.parentFragmentManager
        backStackChangedListener?.let { onBackStackChangedListener ->
            parentFragmentManager.removeOnBackStackChangedListener(
                onBackStackChangedListener
            )
        }
        backStackChangedListener = FragmentManager.OnBackStackChangedListener {
            if (parentFragmentManager.backStackEntryCount == 0) {
                when (currentFragment) {
                    is JobDetailsFragment -> currentFragment.updateActionBar()
                    is HistoricStatusFragment -> currentFragment.updateActionBar()
                }
            }
        }
        parentFragmentManager.addOnBackStackChangedListener(backStackChangedListener!!)
    }

    /**
     * Points at the most recently inflated page, and ViewPager also builds pages beside the
     * visible one, so this need not be the page on screen.
     */
    private lateinit var binding: ItemSimilarJobsBinding

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int {
        return similarJobsList.size
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {

        // Inflated unattached because addView below attaches it.
        binding = ItemSimilarJobsBinding.inflate(
            LayoutInflater.from(context),
            collection,
            false
        )

        bindOpportunityViewHolder(position)

        collection.addView(binding.root, 0)

        return binding.root
    }

    /**
     * The holder is created only to fill the views and is not kept; the page keeps the views, and
     * its share callback does nothing.
     */
    private fun bindOpportunityViewHolder(position: Int) {
        val similarJobCardViewHolder = SimilarJobCardViewHolder(
            binding,
            context,
            firebaseAnalyticsManager
        )
        similarJobCardViewHolder.bindView(
            similarJobsList[position]
        ) { }

        binding.root.tag = position
        binding.root.setOnClickListener(onItemClickListener)
    }

    /**
     * Acts on binding, the last page instantiated, so only that page's already-applied view
     * changes.
     */
    fun updateAlreadyAppliedLayout(show: Boolean) {
        val similarJobCardViewHolder = SimilarJobCardViewHolder(
            binding,
            context,
            firebaseAnalyticsManager
        )
        similarJobCardViewHolder.buildAlreadyAppliedView(show)
    }

    /**
     * POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page instead of keeping
     * existing ones.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    /**
     * instantiateItem returns the root view itself as the page key, so an identity check matches a
     * page to its view.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }
}
