/*
 * Runs as a WorkManager worker that fetches the FCM token and hands it to DeviceRegistrar when
 * FcmTokenStore reports that the token still needs sending. The input key REGISTER_DEVICE must
 * equal "1" for any fetch to start, and doWork returns success before the asynchronous token task
 * completes. The registrar reports back through the DeviceRegisteredDelegate callbacks on this
 * worker, which clear the stored token on error and broadcast "registrationComplete".
 */
package br.com.lanlelin.jaya.vagas.data.services.notifications.firebase

import android.content.Context
import android.content.Intent

import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging

import logging.Logger

import org.koin.java.KoinJavaComponent

class RegistrationIntentService(val context: Context, workerParameters: WorkerParameters) :
    Worker(context, workerParameters), DeviceRegisteredDelegate {

    private val fcmTokenPersistence: FcmTokenStore = FcmTokenStore(context)
    /**
     * The registrar is a lazy Koin delegate, but the init block touches it, so it is resolved when
     * the worker is constructed.
     */
    private val firebasePresenter: DeviceRegistrar by KoinJavaComponent.inject<DeviceRegistrar>(
        DeviceRegistrar::class.java
    )

    init {
        // The registrar keeps this worker as its delegate, so its success and error results come
        // back to the callbacks below.
        firebasePresenter.deviceRegisteredDelegate = this
    }

    /**
     * Only synchronous exceptions from starting the token request are caught. A failed token task
     * is handled in onTokenTaskComplete, which only logs it.
     */
    override fun doWork(): ListenableWorker.Result {
        val register = inputData.getString(WORK_REGISTER_DEVICE)
        try {
            if (JOB_ID == register) {
                FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                    onTokenTaskComplete(this, task)
                }
            }
        } catch (ex: Exception) {
            fcmTokenPersistence.removeFcmToken()
        }
        return ListenableWorker.Result.success()
    }

    override fun onErrorDeviceRegistered() {
        fcmTokenPersistence.removeFcmToken()
        Logger.e("Erro ao registrar device no servidor")
    }

    override fun onStopped() {
        // When WorkManager stops the worker, the registrar's registration work is stopped before
        // the base class finishes.
        firebasePresenter.stopRegisterDeviceWorker()
        super.onStopped()
    }

    override fun onSuccessDeviceRegistered(statusCode: Int) {
        // Notifying intent registring state
        val registrationComplete = Intent("registrationComplete")
        // Status 401 clears the token and sends the broadcast without an "authorized" extra. Any
        // code from 200 through 300 inclusive adds authorized=true.
        when (statusCode) {
            401 -> {
                onErrorDeviceRegistered()
            }

            in 200..300 -> {
                registrationComplete.putExtra("authorized", true)
            }

            else -> {
                registrationComplete.putExtra("authorized", true)
                onErrorDeviceRegistered()
            }
        }
        // The broadcast is sent for every status code, after the token store has been updated.
        context.sendBroadcast(registrationComplete)
    }

    companion object {
        const val WORK_REGISTER_DEVICE = "REGISTER_DEVICE"
        const val JOB_ID = "1"

        @JvmStatic fun onTokenTaskComplete(
            registrationIntentService: RegistrationIntentService,
            task: Task<String>,
        ) {
            // If token retrieval failed, bail
            if (!task.isSuccessful) {
                Logger.d("getInstanceId failed  ${task.exception}")
                return
            }

            // Token retrieval succeeded, process new token
            val firebaseToken: String = task.result
            Logger.d("firebaseToken received")
            val fcmTokenPersistence = registrationIntentService.fcmTokenPersistence

            // Send the token to the API only when it still needs to be sent
            if (fcmTokenPersistence.fcmTokenNeedToBeSent(firebaseToken)) {
                // The token is saved right after the send call. If the registrar later reports an
                // error, onErrorDeviceRegistered removes the saved token again.
                registrationIntentService.firebasePresenter.sendRegistrationToServer(firebaseToken)
                // Store the token so it is not registered again
                fcmTokenPersistence.saveFcmToken(firebaseToken)
                Logger.d("MobileMessaging: Firebase token received and sent to Api")
            }
        }
    }
}
