/*
 * Shows one job's details on its own screen: onCreate inflates the layout and reads the job and
 * menu item passed as parcelable intent extras, and onResume builds the toolbar and pushes a
 * JobDetailsFragment into the content container. If either extra is missing or of the wrong type,
 * the screen finishes instead of showing an empty container. The close button pops the fragment
 * back stack first and finishes the activity only when nothing is stacked. setBackgroundColor
 * paints the status bar, toolbar and root with one color.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.common.search.details

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import androidx.compose.ui.graphics.toArgb

import app.binding.SearchDetailsActivityBinding
import br.com.lanlelin.jaya.vagas.R
import br.com.lanlelin.jaya.vagas.datasource.model.Job
import br.com.lanlelin.jaya.vagas.presentation.ui.base.BaseActivity
import br.com.lanlelin.jaya.vagas.presentation.utils.StatusBarUtils
import designsystem.DesignSystemProvider
import model.MenuItemModel
import types.CardTypeView

class SearchDetailActivity : BaseActivity() {

    private lateinit var binding: SearchDetailsActivityBinding

    private var job: Job? = null
    private var typeView: MenuItemModel? = null

    private fun buildToolbar() {
        // A missing job leaves the title empty rather than printing null.
        binding.searchDetailsActivityToolbar.titleHeader.text = job?.id ?: ""
        binding.searchDetailsActivityToolbar.closeButton.setOnClickListener {
            // The first details fragment is added with addToBackStack, so a first press pops it
            // and leaves the container empty; only a press with nothing stacked finishes the
            // activity.
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
            } else {
                finish()
            }
        }
        // Runs from onResume, so on every resume the design system's primary color replaces the
        // status bar color set in onCreate.
        setBackgroundColor(DesignSystemProvider.localVagasDesignSystem.colors.applicationColorScheme.primary.toArgb())
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchDetailsActivityBinding.inflate(this.layoutInflater)
        setContentView(binding.root)

        // The typed getParcelableExtra exists only from API 33; older releases use the deprecated
        // untyped call with a safe cast, which yields null for a missing or mismatched extra.
        job = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("matchCardToJobDetails", Job::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("matchCardToJobDetails") as? Job
        }
        typeView = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("searchDetailsTypeView", MenuItemModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("searchDetailsTypeView") as? MenuItemModel
        }

        StatusBarUtils.changeStatusBarColor(R.color.mainColorBackground, this)
    }

    /**
     * This runs on every resume; the details fragment is pushed only while the content holds none,
     * so returning to the activity, or recreating it, keeps the fragments it shows.
     */
    override fun onResume() {
        super.onResume()

        buildToolbar()
        if (supportFragmentManager.findFragmentById(R.id.searchDetailsContent) != null) return

        val jobDetail = job
        // The null check in this condition is what makes typeView!! below unable to throw.
        val jobContentFragment = if (jobDetail != null && typeView != null) {
            JobDetailsFragment.newInstance(
                jobDetail,
                typeView!!,
                CardTypeView.NOTIFICATION_RECOMENDATION_ITEM,
                isAuto = false,
                goSearchDetails = true
            )
        } else null

        // Either extra missing means there is nothing to show.
        if (jobContentFragment == null) {
            finish()
            return
        }

        val transaction = supportFragmentManager
            .beginTransaction()

        transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right)
        transaction.replace(R.id.searchDetailsContent, jobContentFragment)
        // Recording the push lets the close button pop it.
        transaction.addToBackStack(null)
        transaction.commit()
    }

    fun setBackgroundColor(color: Int) {
        StatusBarUtils.changeStatusBarColor(Color.valueOf(color), this)
        binding.searchDetailsActivityToolbar.toolbarArea.setBackgroundColor(color)
        binding.searchDetailsActivity.setBackgroundColor(color)
        binding.root.fitsSystemWindows = true
    }
}
