/*
 * Gathers the OS name, OS release, device model, app version and root status into a DeviceInfo and
 * logs them; RootDetector runs it in the background through AsyncTaskRunner.
 */
package br.com.lanlelin.jaya.vagas.data.services.security.deviceDetector

import android.content.Context
import android.os.Build
import app.security.device.SecurityChecks
import br.com.lanlelin.jaya.vagas.R
import logging.Logger
import java.util.concurrent.Callable

class DeviceInfoCollector(val context: Context) : Callable<DeviceInfo> {
    override fun call(): DeviceInfo {
        // The app version is a fixed literal, so RootDetector's change check sees a new version
        // only when that literal is edited.
        return DeviceInfo(
            context.getString(R.string.so_name),
            Build.VERSION.RELEASE,
            Build.MODEL,
            "14.0.0",
            SecurityChecks.deviceIsRooted(context)
        ).apply {
            Logger.i(
                "RootDetection: " +
                        "{" +
                        "soVersion = ${this.soVersion}, " +
                        "deviceModel = ${this.deviceModel}, " +
                        "appVersion = ${this.appVersion}, " +
                        "deviceIsRooted = ${this.isDeviceRooted}" +
                        "}"
            )
        }
    }
}
