/*
 * Opens the registration screen with a duplicate-profile extra and checks that it shows the
 * account found. Each action then leaves the screen its own way: a login restart, a site page, or
 * finishing.
 */
package br.com.lanlelin.jaya.vagas.screens

import android.content.Intent
import br.com.lanlelin.jaya.vagas.AppTest
import br.com.lanlelin.jaya.vagas.presentation.ui.offSession.newRegister.NewRegisterActivity
import br.com.lanlelin.jaya.vagas.presentation.ui.offSession.tutorial.TutorialActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DupProfileTest : AppTest() {

    /**
     * The registration found an account with the user's data: the screen shows it; "log in" starts the login (the
     * tutorial, in a new task), "recover access" opens the site's recovery page; back closes the registration.
     */
    @Test
    fun duplicateProfileActions() {
        // The extra is a JSON string holding the name and the masked email to show.
        val intent = Intent(RuntimeEnvironment.getApplication(), NewRegisterActivity::class.java)
            .putExtra(NewRegisterActivity.EXTRA_DUP_PROFILE, """{"name":"Ana Souza","email":"a***@email.com"}""")
        val activity = Robolectric.buildActivity(NewRegisterActivity::class.java, intent).setup().get()
        settle()
        // single() fails unless the activity holds exactly one fragment, the screen under test.
        val screen = activity.supportFragmentManager.fragments.single().requireView()
        assertTrue(screen.composeTexts().containsAll(listOf("Você já tem cadastro", "Ana Souza", "a***@email.com")))

        screen.clickText("Entrar")
        val login = shadowOf(activity).nextStartedActivity
        assertEquals(TutorialActivity::class.java.name, login.component!!.className)
        // Equality means the login starts with exactly these two flags, which clear the
        // registration's task.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, login.flags)

        screen.clickText("Recuperar acesso")
        val site = shadowOf(activity).nextStartedActivity
        // Recovery leaves the app as an ACTION_VIEW of the site's recovery page.
        assertEquals(Intent.ACTION_VIEW to "https://www.jobs.example/servicos/candidato/recuperar-acesso", site.action to site.dataString)

        activity.onBackPressedDispatcher.onBackPressed()
        // Back finishes the activity at once.
        assertTrue(activity.isFinishing)
    }
}
