/*
 * Reports a device as rooted when any of three checks holds: the build is tagged test-keys, an su
 * file exists at one of the listed paths, or a package from the listed root-manager apps is
 * installed. isRooted short-circuits, so each later check runs only while the earlier ones have
 * found nothing.
 */
package rooting

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.io.File

/**
 * Looks for the usual signs of a rooted device: a test-keys build, an su binary, or an installed
 * root manager app.
 */
class RootChecker(private val context: Context) {

    fun isRooted(): Boolean = isTestKeysBuild() || hasSuBinary() || hasRootManagementApp()

    /**
     * Build.TAGS can be null, and a null tag string counts as not test-keys.
     */
    private fun isTestKeysBuild(): Boolean = Build.TAGS?.contains("test-keys") == true

    private fun hasSuBinary(): Boolean = SU_PATHS.any { File(it).exists() }

    private fun hasRootManagementApp(): Boolean = ROOT_APPS.any { isInstalled(it) }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which turns
     * into false; any other exception goes up to the caller.
     */
    private fun isInstalled(packageName: String): Boolean {
        return try {
            @Suppress("DEPRECATION")
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * The lists are checked in order, and a single hit is enough to report root.
     */
    private companion object {
        val SU_PATHS = listOf(
            "/system/app/Superuser.apk",
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su",
            "/data/local/bin/su",
            "/data/local/xbin/su",
            "/su/bin/su",
        )
        val ROOT_APPS = listOf(
            "com.topjohnwu.magisk",
            "eu.chainfire.supersu",
            "com.noshufou.android.su",
            "com.noshufou.android.su.elite",
            "com.koushikdutta.superuser",
            "com.thirdparty.superuser",
            "com.yellowes.su",
            "com.kingroot.kinguser",
        )
    }
}
