package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.session

import androidx.work.WorkManager
import br.com.lanlelin.jaya.vagas.data.services.notifications.firebase.RegisterDeviceWorkBuilder
import br.com.lanlelin.jaya.vagas.presentation.ui.base.BasePresenter

/**
 * Base of the presenters of the logged session.
 */
open class SessionBasePresenter : BasePresenter() {

    /**
     * Starts the worker that sends this device's push token to the server. The worker checks the
     * login and sends the token only when it differs from the last one sent.
     */
    fun registerDeviceOnServerIfNeeded() {
        WorkManager.getInstance(context).enqueue(RegisterDeviceWorkBuilder().buildWorkRequest())
    }
}
