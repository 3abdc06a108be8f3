/*
 * Keeps objects in the app's private internal storage, one file per key. save turns a value into
 * JSON with Gson, encrypts it through CryptoHelper and writes it. retrieve reads the file back,
 * decrypts it and parses it into the requested class. The key is the file name itself, so callers
 * must pass the same key to save, retrieve and delete. Read errors are logged and become null
 * instead of exceptions.
 */
package session

import android.content.Context
import com.google.gson.Gson
import java.io.FileNotFoundException
import java.io.IOException
import util.CryptoHelper
import logging.Logger

/**
 * Manipula o gerenciamento seguro de arquivos na memória interna do app
 */
open class FileStorage(private val context: Context) {
    fun delete(key: String): Boolean {
        return try {
            context.deleteFile(key)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Returns null for a missing file, an empty file or any failure during decryption or parsing,
     * so a null result covers both absence and unreadable content.
     */
    fun <T> retrieve(key: String, clazz: Class<T>): T? {
        return try {
            val inputStream = context.openFileInput(key)
            val criptografadoString: String = inputStream.bufferedReader().use {
                it.readText()
            }
            // An empty file counts as no stored value and is never passed to decrypt.
            if (criptografadoString.isEmpty()) return null
            val jsonString = CryptoHelper.decrypt(criptografadoString)
            Gson().fromJson(jsonString, clazz)
        } catch(e: java.io.FileNotFoundException) {
            Logger.e("Arquivo não encontrado ao ler $key: ${e.message} : ${e.cause}")
            return null
        } catch (e: java.io.IOException) {
            Logger.e("Erro de I/O ao ler $key: ${e.message} : ${e.cause}")
            return null
        } catch (e: Exception) {
            Logger.e("Erro geral ao ler $key: ${e.message} : ${e.cause}")
            return null
        }
    }

    fun save(key: String, value: Any?): Boolean {
        // A fresh Gson serializes the value, so a null value becomes the JSON text null before
        // encryption.
        return save(key, Gson().toJson(value))
    }

    /**
     * Because this overload is open and the Any? overload calls it, a subclass override also
     * changes how typed values are saved. Only FileNotFoundException and IOException are caught,
     * so other exceptions, such as one from encrypt, reach the caller.
     */
    open fun save(key: String, serializedJSON: String): Boolean {
        return try {
            val criptografado = CryptoHelper.encrypt(serializedJSON)
            if (criptografado != "") {
                // use closes the stream even when writing, flushing or syncing throws.
                context.openFileOutput(key, Context.MODE_PRIVATE).use {
                    it.write(criptografado.toByteArray())
                    it.flush()
                    // sync pushes the bytes to the device before returning, so true means the data
                    // reached storage and not just a buffer.
                    it.fd.sync()
                }
            }
            true
        } catch (e: FileNotFoundException) {
            Logger.e("Falhou ao tentar salvar dados da memória interna: ${e.message} Causa: ${e.cause}")
            return false
        } catch (e: IOException) {
            Logger.e("Falhou ao tentar salvar dados da memória interna: ${e.message} Causa: ${e.cause}")
            return false
        }
    }
}
