package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The menu's pages, one per tab, in tab order.
 */
class MenuPagerAdapter(
    private val fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val pages: List<() -> Fragment>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private val createdPages = arrayOfNulls<Fragment>(pages.size)

    override fun getItemCount(): Int = pages.size

    /**
     * A page that getItem created before the pager asked for it is the one handed over.
     */
    override fun createFragment(position: Int): Fragment =
        createdPages[position]?.takeIf { !it.isAdded } ?: pages[position]().also { createdPages[position] = it }

    /**
     * The page the pager shows at that position. FragmentStateAdapter tags its pages "f" + item
     * id, which also finds the pages it restored; a page not shown yet is created here and handed
     * to the pager when it asks for it.
     */
    fun getItem(position: Int): Fragment =
        fragmentManager.findFragmentByTag("f" + getItemId(position))
            ?: createdPages[position]
            ?: pages[position]().also { createdPages[position] = it }
}
