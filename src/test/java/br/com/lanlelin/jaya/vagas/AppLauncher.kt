package br.com.lanlelin.jaya.vagas

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.session.SessionActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start: the host's part of launching the app the way Android does (the manifest's application, then its
 * launcher activity), walking the main screens as a guest and then logged in, with a PNG of each under target/screens.
 * Run it with `mvn -B test -Dtest=AppLauncher`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher : AppTest() {

    @Test
    fun launch() {
        walk("guest")
        logIn()
        walk("logged")
    }

    private fun walk(who: String) {
        val controller = Robolectric.buildActivity(SessionActivity::class.java).setup()
        settle()
        val activity = controller.get()
        val tabs = activity.menuFragment!!.binding.bottomNavigationView
        for (tab in 0 until tabs.itemsCount) {
            tabs.setCurrentItem(tab)
            settle()
            shoot(activity.window.decorView, "$who-tab$tab")
        }
        controller.pause().stop().destroy()
    }

    private fun shoot(view: View, name: String) {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screens").mkdirs()
        File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
