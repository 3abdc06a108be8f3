/*
 * Reports whether the device is online from the state of the active network.
 */
package br.com.lanlelin.jaya.vagas.presentation.utils

import android.content.Context
import android.net.ConnectivityManager

/**
 * Tells whether the device has a connected network.
 */
class NetConnection(private val context: Context) {

    /**
     * No connectivity service, no active network or a disconnected network all give false.
     */
    @Suppress("DEPRECATION")
    fun isThereInternetConnection(): Boolean =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo?.isConnected == true
}
