/*
 * Builds a one-time WorkManager request that runs RegistrationIntentService with REGISTER_DEVICE
 * set to "1", which the worker can read from its input data.
 */
package br.com.lanlelin.jaya.vagas.data.services.notifications.firebase

import androidx.work.Data
import androidx.work.OneTimeWorkRequest

class RegisterDeviceWorkBuilder {
    fun buildWorkRequest(): OneTimeWorkRequest {
        val data = Data.Builder().putString("REGISTER_DEVICE", "1").build()

        return OneTimeWorkRequest.Builder(RegistrationIntentService::class.java)
                .setInputData(data)
                .build()
    }
}
