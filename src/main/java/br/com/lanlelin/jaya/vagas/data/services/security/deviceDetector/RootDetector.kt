/*
 * Checks on construction whether the device's data must be sent to the backend and, if so, stores
 * and sends it. Construction starts DeviceInfoCollector in the background; onComplete compares its
 * result with the copy kept under the DeviceInfo class name and either persists and sends it
 * through RootDetectionPresenter or marks the device verified at once. A failed send calls
 * onRequestFail, which deletes the copy so the next run sends again.
 */
package br.com.lanlelin.jaya.vagas.data.services.security.deviceDetector

import android.content.Context
import app.bridge.AsyncTaskRunner
import app.bridge.CompletionListener
import org.koin.java.KoinJavaComponent.inject
import session.FileStorage
import logging.Logger

class RootDetector(context: Context) : RootDetectionListener, CompletionListener<DeviceInfo> {

    private val persistence: FileStorage by inject(FileStorage::class.java)
    private val rootDetectionPresenter: RootDetectionPresenter by inject(RootDetectionPresenter::class.java)

    init {
        AsyncTaskRunner().executeAsync(DeviceInfoCollector(context), this)
    }

    private fun deviceDataHasChanged(persistedData: DeviceInfo, currentData: DeviceInfo): Boolean {
        // Only the app version and root flag count: an OS update or a different model with the
        // same values is treated as unchanged.
        return persistedData.appVersion != currentData.appVersion || persistedData.isDeviceRooted != currentData.isDeviceRooted
    }

    private fun persistDataAndSend(deviceInfo: DeviceInfo) {
        val dataKey = DeviceInfo::class.java.name
        // Saved before sending; if the send fails, onRequestFail removes it again.
        persistence.save(dataKey, deviceInfo)
        Logger.i("RootDetection: Data Persisted")
        rootDetectionPresenter.sendingDeviceData(deviceInfo, this)
    }

    override fun onComplete(result: DeviceInfo) {
        val dataKey = DeviceInfo::class.java.name
        val persistedData = persistence.retrieve(dataKey, DeviceInfo::class.java)

        if (persistedData == null) {
            Logger.i("RootDetection: Persisted data is null")
            persistDataAndSend(result)
        } else {
            if (deviceDataHasChanged(persistedData, result)) {
                Logger.i("RootDetection: Data has changed")
                persistDataAndSend(result)
            } else {
                Logger.i("RootDetection: Nothing has changed or recorded")
                rootDetectionPresenter.setDeviceAsVerified()
            }
        }
    }

    override fun onRequestFail() {
        val dataKey = DeviceInfo::class.java.name
        persistence.delete(dataKey)
        Logger.i("RootDetection: Persisted Data Deleted")
    }
}
