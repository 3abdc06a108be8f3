/*
 * Runs the SecurityChecks helpers under Robolectric, changing one shadowed device property at a
 * time: build fingerprint, build tags, an installed package, the ADB setting and a touch's
 * obscured flag. Each check's answer is asserted before and after the change. The other two tests
 * cover the device report. collectDeviceData, with an app token stored, must end with the session
 * manager marking the device verified and this device's DeviceInfo stored. RootDetector must
 * report again only when the stored info differs in app version or root flag. settleUntil waits
 * for the asynchronous report before anything is compared.
 */
package br.com.lanlelin.jaya.vagas.start

import android.content.pm.PackageInfo
import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.TextView
import alerts.AlertDialogFragment
import app.security.device.SecurityChecks
import br.com.lanlelin.jaya.vagas.AppTest
import br.com.lanlelin.jaya.vagas.R
import br.com.lanlelin.jaya.vagas.data.services.security.deviceDetector.DeviceInfo
import br.com.lanlelin.jaya.vagas.data.services.security.deviceDetector.RootDetector
import br.com.lanlelin.jaya.vagas.datasource.model.Session
import br.com.lanlelin.jaya.vagas.presentation.ui.common.alerts.base.AlertListener
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.session.SessionActivity
import emulator.EmulatorListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import session.FileStorage
import session.SessionManager

/** The security checks as SecurityChecks writes them, and the root-detection report to the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SecurityTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()
    private val storage get() = KoinJavaComponent.get<FileStorage>(FileStorage::class.java)
    private val sessionManager get() = KoinJavaComponent.get<SessionManager>(SessionManager::class.java)
    /**
     * The DeviceInfo expected in storage after a report, built from the system name resource and
     * the shadowed build release and model.
     */
    private val thisDevice get() = DeviceInfo(app.getString(R.string.so_name), Build.VERSION.RELEASE, Build.MODEL, "14.0.0", false)
    private val stored get() = storage.retrieve(DeviceInfo::class.java.name, DeviceInfo::class.java)

    /**
     * Records which listener callback the check calls; single fails the test unless exactly one
     * call happened before the check returned.
     */
    private fun emulatorCheck(): String {
        val calls = mutableListOf<String>()
        SecurityChecks.checkIfAppIsRunningOnAnEmulator(object : EmulatorListener {
            override fun isAnDevice() { calls += "device" }
            override fun isAnEmulator() { calls += "emulator" }
        })
        return calls.single()
    }

    /**
     * A single-pointer ACTION_DOWN at the current uptime, in which only the flags argument varies,
     * so the obscured flag can be set or left out.
     */
    private fun touch(flags: Int): MotionEvent {
        val pointer = MotionEvent.PointerProperties().apply { id = 0 }
        val now = SystemClock.uptimeMillis()
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, arrayOf(pointer), arrayOf(MotionEvent.PointerCoords()),
            0, 0, 1f, 1f, 0, 0, 0, flags)
    }

    @Test
    fun securityChecksRunAsWritten() {
        assertFalse(SecurityChecks.isDebugSecDisabled())
        assertEquals("device", emulatorCheck())
        ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:11/RSR1/1:userdebug/dev-keys")
        assertEquals("emulator", emulatorCheck())

        assertFalse(SecurityChecks.deviceIsRooted(app))
        ShadowBuild.setTags("test-keys")
        assertTrue(SecurityChecks.deviceIsRooted(app))
        // Tags are set back first so the next assertion shows that the installed package alone
        // makes the device count as rooted.
        ShadowBuild.setTags("release-keys")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.topjohnwu.magisk" })
        assertTrue(SecurityChecks.deviceIsRooted(app))

        assertFalse(SecurityChecks.isUSBDebuggingIsEnabled(app))
        Settings.Secure.putInt(app.contentResolver, Settings.Global.ADB_ENABLED, 1)
        assertTrue(SecurityChecks.isUSBDebuggingIsEnabled(app))

        val activity = Robolectric.buildActivity(SessionActivity::class.java).setup().get()
        // The activity's startup work is given 300 ms of settling before the window flag and touch
        // checks.
        settle(300)
        SecurityChecks.protectAgainstScreenshot(activity)
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        val listener = object : AlertListener {}
        // An unobscured touch must return false and add no fragment tagged Dialog; the obscured
        // one must return true and show a non-cancelable alert with the tap-jacking message.
        assertFalse(SecurityChecks.isViewObscured(activity, touch(0), listener))
        settle(100)
        assertNull(activity.supportFragmentManager.findFragmentByTag("Dialog"))
        assertTrue(SecurityChecks.isViewObscured(activity, touch(MotionEvent.FLAG_WINDOW_IS_OBSCURED), listener))
        settle(100)
        val alert = activity.supportFragmentManager.findFragmentByTag("Dialog") as AlertDialogFragment
        assertEquals(app.getString(R.string.alert_tap_jacking_message), alert.dialog!!.findViewById<TextView>(android.R.id.message)!!.text)
        assertFalse(alert.isCancelable)
    }

    @Test
    fun rootDetectionReportsTheDeviceToTheStandIn() {
        // The off-session app token is stored before collecting, so the report goes out with it
        // and the device ends up verified.
        storage.save(Session.OffSession::class.java.name, Session.OffSession("app-token-0001"))
        SecurityChecks.collectDeviceData(app)
        settleUntil { sessionManager.deviceWasVerified }
        assertTrue(sessionManager.deviceWasVerified)
        assertEquals(thisDevice, stored)
    }

    @Test
    fun rootDetectorSendsAgainOnlyWhenVersionOrRootChanged() {
        // no app token stored: a report sent now is refused (401), which deletes the stored data
        val current = thisDevice
        // Each pair is the stored info before RootDetector runs and whether a report goes out. The
        // same info, or only a different model and system version, sends nothing and keeps the
        // stored info. A different app version or root flag sends a report.
        for ((before, sent) in listOf(current to false, current.copy(deviceModel = "old", soVersion = "1") to false,
                current.copy(appVersion = "13.0.0") to true, current.copy(isDeviceRooted = true) to true)) {
            // Reset each round so the flag shows only this round's outcome.
            sessionManager.deviceWasVerified = false
            storage.save(DeviceInfo::class.java.name, before)
            RootDetector(app)
            // The wait ends on either outcome: verified when nothing was sent, or the stored info
            // gone once a sent report was refused.
            settleUntil { sessionManager.deviceWasVerified || stored == null }
            assertEquals(!sent, sessionManager.deviceWasVerified)
            assertEquals(if (sent) null else before, stored)
        }
    }
}
