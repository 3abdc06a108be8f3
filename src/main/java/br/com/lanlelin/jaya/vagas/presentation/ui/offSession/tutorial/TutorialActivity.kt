/*
 * Builds its whole layout in code: a ViewPager2 above a full-width button in a vertical
 * LinearLayout. The pager's adapter reads page titles from the injected TutorialPresenter. The
 * page-change callback relabels the button. A click on the button moves one page forward or, on
 * the last page, starts SessionActivity in a new task and finishes this activity. The page count
 * and the last-page test both come from the same presenter, so the adapter and the button always
 * agree on where the tutorial ends.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.offSession.tutorial

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.ItemTutorialPagerBinding
import br.com.lanlelin.jaya.vagas.R
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.session.SessionActivity
import org.koin.android.ext.android.inject

/**
 * The tutorial's pages, swiped or stepped through with the button; the last step goes on to the
 * session screen.
 */
class TutorialActivity : AppCompatActivity() {

    /**
     * Resolved lazily through Koin on first use. The adapter reads it for the page count and
     * titles, and the button reads it for the last-page check.
     */
    private val presenter: TutorialPresenter by inject()

    /**
     * Assigned in onCreate. updateButton reads nextButton, so the button must exist before any
     * page callback runs.
     */
    private lateinit var tutorialPager: ViewPager2
    private lateinit var nextButton: AppCompatButton

    /**
     * Keeps the inflated binding, so binding a page only sets its title view.
     */
    private inner class TutorialPageHolder(val binding: ItemTutorialPagerBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class TutorialPagesAdapter : RecyclerView.Adapter<TutorialPageHolder>() {
        /**
         * One page per presenter entry: with three entries, the positions are 0 to 2.
         */
        override fun getItemCount(): Int = presenter.pages.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TutorialPageHolder {
            // Inflated without attaching to the parent; RecyclerView adds the view itself.
            val binding = ItemTutorialPagerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // ViewPager2 pages must fill the pager.
            binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return TutorialPageHolder(binding)
        }

        override fun onBindViewHolder(holder: TutorialPageHolder, position: Int) {
            // Each entry is a string resource id, so the Int overload of setText looks up the
            // text.
            holder.binding.titleTextView.setText(presenter.pages[position])
        }
    }

    private fun updateButton(position: Int) {
        // With three pages, position 2 shows tutorial_start, and positions 0 and 1 show
        // tutorial_next.
        nextButton.setText(if (presenter.isLastPage(position)) R.string.tutorial_start else R.string.tutorial_next)
    }

    private fun openSessionView() {
        val intent = Intent(this, SessionActivity::class.java)
        // CLEAR_TASK together with NEW_TASK starts the session screen in a fresh task, so Back
        // from there cannot come back to the tutorial.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tutorialPager = ViewPager2(this).apply {
            adapter = TutorialPagesAdapter()
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) = updateButton(position)
            })
        }
        nextButton = AppCompatButton(this).apply {
            setOnClickListener {
                val position = tutorialPager.currentItem
                // On the last page the click leaves instead of advancing, so currentItem never
                // goes past pages.size - 1.
                if (presenter.isLastPage(position)) openSessionView() else tutorialPager.currentItem = position + 1
            }
        }
        val content = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // Height 0 with weight 1 gives the pager all the height the wrapped button leaves
            // free.
            addView(tutorialPager, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(nextButton, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
        setContentView(content)
        // Sets the first label directly (position 0 on a fresh start) instead of waiting for a
        // page callback.
        updateButton(tutorialPager.currentItem)
    }
}
