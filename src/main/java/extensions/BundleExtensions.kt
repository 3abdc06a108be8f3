package extensions

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

/**
 * Bundle.getParcelable with the class-typed call from API 33 and the older one below it.
 */
fun <T : Parcelable> Bundle.getParcelableCompat(key: String, clazz: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(key, clazz)
    } else {
        @Suppress("DEPRECATION")
        getParcelable<Parcelable>(key)?.let { if (clazz.isInstance(it)) clazz.cast(it) else null }
    }
