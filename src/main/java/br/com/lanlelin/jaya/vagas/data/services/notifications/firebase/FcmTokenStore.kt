/*
 * Keeps the last push token on disk so callers can tell whether a token still has to be sent.
 * fcmTokenNeedToBeSent compares against the decrypted stored value, and saveFcmToken or
 * removeFcmToken change what it sees.
 */
package br.com.lanlelin.jaya.vagas.data.services.notifications.firebase

import android.content.Context
import session.FileStorage
import util.CryptoHelper
import logging.Logger
import java.io.FileNotFoundException
import java.io.IOException

class FcmTokenStore(val context: Context) : FileStorage(context) {

    private val fcmTokenKey = "fcm_token"

    // Reads and decrypts the last token that was saved; null when it can't be read.
    private fun getTokenSent(): String? {
        // Any read or decrypt failure is logged and yields null, which fcmTokenNeedToBeSent treats
        // as a token not yet sent.
        return try {
            val encryptedText = context.openFileInput(fcmTokenKey).bufferedReader().use { it.readText() }
            return CryptoHelper.decrypt(encryptedText)

        } catch (e: FileNotFoundException) {
            Logger.e("Arquivo não encontrado ao ler $fcmTokenKey: ${e.message}")
            null
        } catch (e: IOException) {
            Logger.e("Erro de I/O ao ler $fcmTokenKey: ${e.message}")
            null
        } catch (e: Exception) {
            Logger.e("Erro geral ao ler $fcmTokenKey: ${e.message}")
            null
        }
    }

    fun fcmTokenNeedToBeSent(token: String): Boolean {
        // An empty token always counts as needing to be sent; otherwise, e.g. stored "abc" and
        // token "abd", differing values return true.
        return token.isEmpty() || getTokenSent() != token
    }

    fun removeFcmToken() {
        delete(fcmTokenKey)
    }

    fun saveFcmToken(token: String) {
        // An empty token clears the stored one instead of being written.
        if (token.isEmpty()) {
            removeFcmToken()
        } else {
            save(fcmTokenKey, token)
        }
    }
}
