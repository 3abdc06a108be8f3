package br.com.lanlelin.jaya.vagas.presentation.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

object DrawableUtils {

    /**
     * Loads a drawable, vector drawables included on every API level.
     */
    fun getDrawableVector(context: Context, @DrawableRes drawableRes: Int): Drawable? =
        AppCompatResources.getDrawable(context, drawableRes)
}
