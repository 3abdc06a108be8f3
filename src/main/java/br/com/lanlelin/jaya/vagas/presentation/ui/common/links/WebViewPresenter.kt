package br.com.lanlelin.jaya.vagas.presentation.ui.common.links

import android.app.Activity
import android.content.Context
import android.content.Intent
import br.com.lanlelin.jaya.vagas.presentation.ui.base.BaseView

/**
 * Opens site pages in the app's web view (LinksActivity).
 */
open class WebViewPresenter {

    private var view: BaseView? = null

    open fun onTakeView(view: BaseView) {
        this.view = view
    }

    open fun detachView() {
        view = null
    }

    /**
     * A null context opens nothing. newTask starts the page in a new task, which a context that is
     * not an activity needs anyway.
     */
    open fun openWebView(link: WebLink, context: Context?, newTask: Boolean = false) {
        context ?: return
        val intent = LinksActivity.newIntent(context, link.url)
        if (newTask || context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
