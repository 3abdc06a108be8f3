/*
 * Paints the status bar from either a colour resource or a Color. Both go through one private
 * method that also picks the icon contrast.
 */
package br.com.lanlelin.jaya.vagas.presentation.utils

import android.app.Activity
import android.graphics.Color
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat

object StatusBarUtils {

    fun changeStatusBarColor(@ColorRes colorRes: Int, activity: Activity) {
        applyStatusBarColor(ContextCompat.getColor(activity, colorRes), activity)
    }

    fun changeStatusBarColor(color: Color, activity: Activity) {
        applyStatusBarColor(color.toArgb(), activity)
    }

    /**
     * Paints the status bar, with dark icons over a light color and light icons over a dark one.
     */
    private fun applyStatusBarColor(color: Int, activity: Activity) {
        val window = activity.window
        // Translucent status is cleared and system-bar backgrounds are enabled, since
        // statusBarColor takes effect only with those flags.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
        // Example: white has luminance 1.0, so the icons turn dark, while transparent black has 0
        // and they stay light, because the alpha is ignored.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars =
            ColorUtils.calculateLuminance(color) > 0.5
    }
}
