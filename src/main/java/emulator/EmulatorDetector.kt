/*
 * Tells an emulator from a real device by matching the build fingerprint, model, manufacturer,
 * brand, device, hardware and product against known emulator markers.
 */
package emulator

import android.os.Build

/**
 * Recognises the usual Android emulators (Android SDK/AVD, Genymotion, ...) from the build
 * properties.
 */
object EmulatorDetector {
    fun isAnEmulator(): Boolean {
        // A single match gives true. Brand and device count only when both start with generic.
        // goldfish and ranchu are the hardware names of the emulator kernels.
        return Build.FINGERPRINT.startsWith("generic") ||
                Build.FINGERPRINT.startsWith("unknown") ||
                Build.FINGERPRINT.contains("emulator") ||
                Build.MODEL.contains("google_sdk") ||
                Build.MODEL.contains("Emulator") ||
                Build.MODEL.contains("Android SDK built for") ||
                Build.MANUFACTURER.contains("Genymotion") ||
                (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
                Build.HARDWARE.contains("goldfish") ||
                Build.HARDWARE.contains("ranchu") ||
                Build.PRODUCT.contains("sdk_gphone") ||
                Build.PRODUCT == "google_sdk" ||
                Build.PRODUCT == "sdk" ||
                Build.PRODUCT.contains("emulator") ||
                Build.PRODUCT.contains("simulator")
    }
}
