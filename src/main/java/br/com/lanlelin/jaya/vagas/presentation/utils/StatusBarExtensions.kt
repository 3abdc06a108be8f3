package br.com.lanlelin.jaya.vagas.presentation.utils

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import br.com.lanlelin.jaya.vagas.R

/**
 * The status bar takes the app's main background color.
 */
fun Activity.setupStatusBarColor() {
    StatusBarUtils.changeStatusBarColor(R.color.mainColorBackground, this)
}

/**
 * The window shows the app's main background until the first screen draws.
 */
fun Activity.setInitialBackground() {
    window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, R.color.mainColorBackground)))
}

/**
 * The status bar lets the content under it show through.
 */
fun Activity.setTransparentStatusBar() {
    StatusBarUtils.changeStatusBarColor(Color.valueOf(Color.TRANSPARENT), this)
}
