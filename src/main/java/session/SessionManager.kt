/*
 * Works out the user's session state and the authorization values from objects stored through
 * FileStorage. The keys are the fully qualified class names of UserData, Session and
 * Session.OffSession. Every getter reads the files again, so deviceWasVerified is the only state
 * kept in memory. A user counts as logged in only when both a UserData and a Session can be read.
 * token then returns the logged-in session token, and otherwise the offline one. logout clears
 * stored data, caches, notifications, recent searches and the Firebase token in a fixed order.
 */
package session

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.util.Base64
import br.com.lanlelin.jaya.vagas.data.services.notifications.firebase.FcmTokenStore
import br.com.lanlelin.jaya.vagas.datasource.model.Session
import br.com.lanlelin.jaya.vagas.datasource.model.UserData
import br.com.lanlelin.jaya.vagas.presentation.ui.common.search.search.SearchPresenter
import app.notification.storage.NotificationStore
import com.google.firebase.messaging.FirebaseMessaging
import org.koin.java.KoinJavaComponent
import cache.CacheCleaner
import localdata.DataCleaner
import storage.StorageCleaner
import util.CryptoHelper

/**
 * Essa classe gerencia os dados relacionados a sessão de usuário utilizando
 * os dados presentes no dispositivo.
 */
class SessionManager(private val persistence: FileStorage) {
    var deviceWasVerified : Boolean = false
    /**
     * Both are resolved lazily from Koin on first access, so a Koin module providing them must be
     * loaded before either is used.
     */
    private val sharedPreferences: SharedPreferences by KoinJavaComponent.inject(SharedPreferences::class.java)
    private val recentPresenter: SearchPresenter by KoinJavaComponent.inject(SearchPresenter::class.java)

    // Remove o token do Firebase a partir da thread principal
    private fun deleteFirebaseTokenId(): Boolean {
        val mainHandler = Handler(Looper.getMainLooper())
        // The deletion is only posted to the main looper, and the method returns true at once
        // without waiting for it or seeing its outcome.
        mainHandler.post {
            FirebaseMessaging.getInstance().deleteToken()
        }
        return true
    }

    private fun removeRecentSearchesAndRegisteredToken(context: Context) : Boolean {
        recentPresenter.resetRecentSearches()
        FcmTokenStore(context).removeFcmToken()
        return true
    }

    /**
     * Empty string when no Session can be read or its token is null.
     */
    val tokenAuthorization: String
        get() = persistence.retrieve(Session::class.java.name, Session::class.java)?.token() ?: ""

    val offTokenAuthorization: String
        get() {
            val offSession: Session.OffSession? = persistence.retrieve(Session.OffSession::class.java.name, Session.OffSession::class.java)
            return offSession?.token() ?: ""
        }

    val token : String
        get() {
            return if (isLogged()) tokenAuthorization
            else offTokenAuthorization
        }

    // Credenciais cifradas, decifradas em tempo de execução
    val basicAuthorization : String
        get() {
            val username = CryptoHelper.decrypt("GCM::uitOPfgqOTdvwuJlBvH3C2UpQmZTdKrjf8V6TE2sJMYJOA==")
            val password = CryptoHelper.decrypt("GCM::uitOPfgqOTdvwpxISrGnYNqq2IK7TKA9nfFKcltZ")
            // Joins the two values as username:password in UTF-8 and Base64-encodes them without
            // line breaks, in the HTTP Basic scheme. For example, a:b becomes Basic YTpi.
            val data = "$username:$password".toByteArray(Charsets.UTF_8)
            val authToken = Base64.encodeToString(data, Base64.NO_WRAP)
            return "Basic $authToken"
        }

    // Autenticação de usuário
    val userTokenAuthorization: String
        get() {
            // The same stored user token is formatted three ways: with the Token token= prefix
            // here, as Bearer below, and as a token_mobile pair from rawToken. Each returns an
            // empty value when no UserData is stored.
            persistence.retrieve(UserData::class.java.name, UserData::class.java)?.let {
                return "Token token=${it.getToken()}"
            }
            return ""
        }

    val userTokenAuthBearer: String
        get() {
            persistence.retrieve(UserData::class.java.name, UserData::class.java)?.let {
                return "Bearer ${it.getToken()}"
            }
            return ""
        }

    val userTokenAuthorizationAsParam: List<Pair<String, String>>
        get() {
            // Uses rawToken rather than getToken, and returns an empty list when either the user
            // or its raw token is missing.
            persistence.retrieve(UserData::class.java.name, UserData::class.java)?.rawToken()?.let {
                return listOf(Pair("token_mobile", it))
            }
            return emptyList()
        }

    fun getUser() : UserData? {
        return persistence.retrieve(UserData::class.java.name, UserData::class.java)
    }

    fun isAuthenticatedUser(username : String) : Boolean {
        val user = getUser()
        // With no stored user the nullable equals gives false; the name comparison ignores case.
        return user?.getName().equals(username, true)
    }

    /**
     * Both files must decode successfully, so a missing or unreadable Session makes the user count
     * as logged out even when UserData is present.
     */
    fun isLogged(): Boolean =
        persistence.retrieve(UserData::class.java.name, UserData::class.java) != null && persistence.retrieve(Session::class.java.name, Session::class.java) != null

    val isValidToken : Boolean
        get() = persistence.retrieve(Session::class.java.name, Session::class.java) != null

    fun logout(context: Context) : Boolean {
        // Returns false without clearing anything when not logged in. The && chain short-circuits,
        // so if any step returns false, the later steps are skipped and the result is false.
        // UserData is deleted first, so after such a stop isLogged already reports false and a
        // repeated call returns false at once.
        return if (!isLogged()) false
        else persistence.delete(UserData::class.java.name) &&
             persistence.delete("termAccept") &&
            CacheCleaner.clear(context) &&
            DataCleaner.clear(context) &&
            StorageCleaner.clear(context) &&
            NotificationStore.clearAllNotifications(context) &&
            persistence.delete(Session::class.java.name) &&
            removeRecentSearchesAndRegisteredToken(context) &&
            deleteFirebaseTokenId()
    }

    fun restartSessionIfNeeded() : Boolean {
        // True means a new session is needed because the session token is empty or no user is
        // stored.
        if (tokenAuthorization.isEmpty() || getUser() == null)
            return true
        return false
    }

    fun updateUserPicture(newPictureUrl: String) {
        // Does nothing when no user is stored. Otherwise it rewrites the whole UserData file with
        // the new picture, and the result of save is not checked.
        persistence.retrieve(UserData::class.java.name, UserData::class.java)?.let {
            it.setPicture(newPictureUrl)
            persistence.save(UserData::class.java.name, it)
        }
    }
}
