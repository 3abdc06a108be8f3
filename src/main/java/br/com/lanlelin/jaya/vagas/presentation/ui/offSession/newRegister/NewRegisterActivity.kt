package br.com.lanlelin.jaya.vagas.presentation.ui.offSession.newRegister

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import br.com.lanlelin.jaya.vagas.presentation.ui.base.BaseActivity
import br.com.lanlelin.jaya.vagas.presentation.ui.base.BaseFragment
import br.com.lanlelin.jaya.vagas.presentation.ui.offSession.newRegister.view.dupProfile.DupProfileFragment
import br.com.lanlelin.jaya.vagas.presentation.utils.AppUtils
import com.google.gson.Gson
import model.DupProfile

/**
 * Hosts the fragments of the registration flow; today the duplicate-profile screen, for the
 * profile given as Gson JSON in EXTRA_DUP_PROFILE. Back goes to the shown fragment first.
 */
class NewRegisterActivity : BaseActivity() {

    companion object {
        const val EXTRA_DUP_PROFILE = "newRegisterDupProfile"
    }

    val fragmentDupProfileId = 1

    // The flow's fragment on screen, as it records itself when resumed.
    private var currentFragmentId = 0

    fun setCurrentFragment(fragmentId: Int) {
        currentFragmentId = fragmentId
    }

    fun goToExternalSite(host: String) {
        AppUtils.openExternalSite(host, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val dupProfile = intent.getStringExtra(EXTRA_DUP_PROFILE)
                ?.let { Gson().fromJson(it, DupProfile::class.java) } ?: DupProfile()
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, DupProfileFragment(dupProfile))
                .commit()
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val fragment = supportFragmentManager.findFragmentById(android.R.id.content) as? BaseFragment
                if (fragment?.onBackPressed() != true) finish()
            }
        })
    }
}
