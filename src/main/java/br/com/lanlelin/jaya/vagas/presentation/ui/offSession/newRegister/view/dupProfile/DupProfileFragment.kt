/*
 * Renders the given DupProfile as a Compose screen, passing it an injected WebViewPresenter and
 * this fragment as the NewRegisterView that receives navigation callbacks. Those callbacks and
 * onResume cast the host activity, so it must be a NewRegisterActivity. Each resume marks this
 * fragment current and applies screenshot protection.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.offSession.newRegister.view.dupProfile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import br.com.lanlelin.jaya.vagas.presentation.ui.base.BaseActivity
import br.com.lanlelin.jaya.vagas.presentation.ui.base.BaseFragment
import br.com.lanlelin.jaya.vagas.presentation.ui.common.links.WebViewPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.offSession.newRegister.NewRegisterActivity
import br.com.lanlelin.jaya.vagas.presentation.ui.offSession.newRegister.NewRegisterView
import model.DupProfile
import org.koin.android.ext.android.inject
import app.security.device.SecurityChecks

class DupProfileFragment(private val dupProfile: DupProfile) : BaseFragment(), NewRegisterView {

    /**
     * Resolved lazily from Koin on first access.
     */
    val webViewPresenter: WebViewPresenter by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return ComposeView(
            requireContext()
        ).apply {
            // Passing this fragment as view lets the composable trigger goToLogin and
            // goToRecoveryPassword.
            setContent {
                DupProfileContent(
                    dupProfile = dupProfile
                    , webView = webViewPresenter
                    , view = this@DupProfileFragment
                )
            }
        }
    }

    override fun goToLogin() {
        (activity as BaseActivity).openLoginView()
    }

    override fun goToRecoveryPassword() {
        (activity as NewRegisterActivity).apply {
            goToExternalSite(host = "https://www.jobs.example/servicos/candidato/recuperar-acesso")
        }
    }

    override fun onResume() {
        (activity as NewRegisterActivity).apply {
            // Tells the host activity which registration step is showing.
            setCurrentFragment(fragmentDupProfileId)
        }
        SecurityChecks.protectAgainstScreenshot(requireActivity())
        super.onResume()
    }

    override fun onBackPressed(): Boolean {
        // With one or more back stack entries, pops one and reports the press handled; with zero,
        // defers to BaseFragment.
        return if (activity?.supportFragmentManager?.backStackEntryCount!! > 0) {
            activity?.supportFragmentManager?.popBackStack()
            true
        } else {
            super.onBackPressed()
        }
    }
}
