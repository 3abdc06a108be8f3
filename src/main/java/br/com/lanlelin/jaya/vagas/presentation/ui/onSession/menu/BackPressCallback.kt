/*
 * Handles the back button for MenuFragment: it pops the current parent fragment's child back stack
 * first, then, if MenuFragment reports no navigation back stack, asks for a second press before
 * closing the activity, and otherwise returns to the previous fragment.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.menu

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import br.com.lanlelin.jaya.vagas.R

class BackPressCallback(
    private val menuFragment: MenuFragment
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        val fragmentManager = menuFragment.getParentCurrentFragment().childFragmentManager
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
        } else if (menuFragment.hasNoBackStackOnNavigationList()) {
            // A second press within 2000 ms of the first finishes the activity. After the delayed
            // reset runs, the next press shows the warning again.
            if (menuFragment.backPressedOnce) {
                menuFragment.requireActivity().finish()
            } else {
                menuFragment.backPressedOnce = true
                Toast.makeText(
                    menuFragment.requireContext(),
                    menuFragment.activity?.getText(R.string.backToFinishAppWarningMessage),
                    Toast.LENGTH_SHORT
                ).show()
                Handler(Looper.getMainLooper()).postDelayed(
                    { menuFragment.backPressedOnce = false },
                    2000
                )
            }
        } else {
            menuFragment.returnToPreviousFragment()
        }
    }
}
