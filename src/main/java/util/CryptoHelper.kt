package util

import android.content.Context
import android.util.Base64
import br.com.lanlelin.jaya.vagas.VagasApplication
import logging.Logger
import java.io.File
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts the app's local files with AES-GCM. The text form is "GCM::" followed by the Base64 of
 * the 12-byte IV and the ciphertext. The AES key is made the first time it is needed and kept in
 * the app's private no-backup directory, so only this installation can read what it wrote.
 * Failures give "", the value FileStorage treats as "nothing to write" / "nothing stored".
 */
object CryptoHelper {
    private const val PREFIX = "GCM::"
    private const val TRANSFORMATION = "AES/GCM/NoPadding"
    private const val KEY_FILE = "crypto_helper_key"
    private const val IV_SIZE = 12
    private const val TAG_BITS = 128

    @Volatile
    private var key: SecretKey? = null

    private fun context(): Context = VagasApplication.instance.applicationContext

    @Synchronized
    private fun secretKey(): SecretKey {
        key?.let { return it }
        val file = File(context().noBackupFilesDir, KEY_FILE)
        val stored = if (file.exists()) file.readBytes() else null
        val secret = if (stored != null && stored.size == 32) {
            SecretKeySpec(stored, "AES")
        } else {
            val generator = KeyGenerator.getInstance("AES")
            generator.init(256)
            generator.generateKey().also { file.writeBytes(it.encoded) }
        }
        key = secret
        return secret
    }

    fun encrypt(plainText: String): String {
        return try {
            val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.ENCRYPT_MODE, secretKey(), GCMParameterSpec(TAG_BITS, iv))
            val encrypted = cipher.doFinal(plainText.toByteArray(Charsets.UTF_8))
            PREFIX + Base64.encodeToString(iv + encrypted, Base64.NO_WRAP)
        } catch (e: Exception) {
            Logger.e("CryptoHelper: encrypt failed: ${e.message}")
            ""
        }
    }

    fun decrypt(encryptedText: String): String {
        return try {
            val data = Base64.decode(encryptedText.removePrefix(PREFIX), Base64.NO_WRAP)
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.DECRYPT_MODE, secretKey(), GCMParameterSpec(TAG_BITS, data, 0, IV_SIZE))
            String(cipher.doFinal(data, IV_SIZE, data.size - IV_SIZE), Charsets.UTF_8)
        } catch (e: Exception) {
            Logger.e("CryptoHelper: decrypt failed: ${e.message}")
            ""
        }
    }
}
