package br.com.lanlelin.jaya.vagas.screens

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.recyclerview.widget.RecyclerView
import br.com.lanlelin.jaya.vagas.AppTest
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.session.SessionActivity
import navigationTab.LoggedMenuTab
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Stores the stand-in's user with that token (or a token it does not know) as the session, as AppTest.logIn does. */
internal fun logInAs(id: Int, token: String) {
    val storage = org.koin.java.KoinJavaComponent.get<session.FileStorage>(session.FileStorage::class.java)
    storage.save(br.com.lanlelin.jaya.vagas.datasource.model.Session::class.java.name, br.com.lanlelin.jaya.vagas.datasource.model.Session(token))
    storage.save(br.com.lanlelin.jaya.vagas.datasource.model.UserData::class.java.name,
        br.com.lanlelin.jaya.vagas.datasource.model.UserData(id = id, name = "user$id", token = token, cvCompleted = true))
}

/** The logged-in session launched as Android does, on the tab given, once its requests answered. */
internal fun AppTest.openTab(tab: LoggedMenuTab) = session(tab).get()

internal fun AppTest.session(tab: LoggedMenuTab = LoggedMenuTab.DASHBOARD_TAB): ActivityController<SessionActivity> {
    val controller = Robolectric.buildActivity(SessionActivity::class.java).setup()
    settle()
    controller.get().menuFragment!!.binding.bottomNavigationView.setCurrentItem(tab.index)
    settle()
    return controller
}

/** The page of that tab. */
internal inline fun <reified T> SessionActivity.page(tab: LoggedMenuTab) = menuFragment!!.getFragment(tab.index) as T

/** Lets the main looper's clock run on, for the app's delayed posts. */
internal fun AppTest.later(millis: Long) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    settle()
}

/** The row at that position, brought on screen. */
internal fun RecyclerView.row(position: Int): View {
    scrollToPosition(position)
    measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    layout(left, top, right, bottom)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

internal fun RecyclerView.clickRow(position: Int) = row(position).performClick()

/** The alert on screen now, if any. */
internal fun alert() = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }

internal val View.shown get() = visibility == View.VISIBLE

/** The view of that id in the fragment's view. */
internal fun <T : View> androidx.fragment.app.Fragment.find(id: Int): T = requireView().findViewById<T>(id)!!

/**
 * A finger pulling the list down: the layout shows its spinner, then (as at the end of the spinner's animation,
 * which Robolectric does not draw) calls the listener the screen gave it.
 */
internal fun androidx.swiperefreshlayout.widget.SwipeRefreshLayout.pullDown() {
    val start = android.os.SystemClock.uptimeMillis()
    fun touch(action: Int, step: Int) = dispatchTouchEvent(
        android.view.MotionEvent.obtain(start, start + step * 16L, action, width / 2f, 5f + step * 60f, 0))
    touch(android.view.MotionEvent.ACTION_DOWN, 0)
    (1..15).forEach { touch(android.view.MotionEvent.ACTION_MOVE, it) }
    touch(android.view.MotionEvent.ACTION_UP, 15)
    check(isRefreshing)
    val listener = javaClass.getDeclaredField("mListener").apply { isAccessible = true }.get(this)
    (listener as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
}

/** The texts of the view of that id in each row of the list, as its adapter binds them. */
@Suppress("UNCHECKED_CAST")
internal fun RecyclerView.texts(id: Int): List<String> {
    val adapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    return (0 until adapter.itemCount).mapNotNull { position ->
        val holder = adapter.createViewHolder(this, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        holder.itemView.findViewById<android.widget.TextView>(id)?.text?.toString()
    }
}

/** What the stand-in answers to a GET of that path for that session token. */
internal fun standIn(path: String, token: String = AppTest.USER_TOKEN): org.json.JSONObject =
    (java.net.URL(System.getProperty("vagas.api.url") + path).openConnection() as java.net.HttpURLConnection).run {
        setRequestProperty("Authorization", token)
        org.json.JSONObject(inputStream.bufferedReader().readText())
    }

/** Takes the device's network away (as NetConnection sees it); returns what gives it back. */
internal fun disconnect(): () -> Unit {
    val connectivity = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)!!
    val manager = shadowOf(connectivity)
    @Suppress("DEPRECATION") val active = connectivity.activeNetworkInfo
    manager.setActiveNetworkInfo(null)
    return { manager.setActiveNetworkInfo(active) }
}

/** The title the alert shows. */
internal val AlertDialog.title get() = findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()

private fun View.semanticsNodes() = ((this as android.view.ViewGroup).getChildAt(0) as androidx.compose.ui.platform.ViewRootForTest)
    .semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)

private fun androidx.compose.ui.semantics.SemanticsNode.texts() =
    config.getOrElse(androidx.compose.ui.semantics.SemanticsProperties.Text) { emptyList() }.map { it.text }

/** The texts a ComposeView shows. */
internal fun View.composeTexts() = semanticsNodes().flatMap { it.texts() }

/** Clicks what shows that text in a ComposeView, as a finger would. */
internal fun View.clickText(text: String, nth: Int = 0) {
    semanticsNodes().filter { text in it.texts() }[nth].config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!()
}
