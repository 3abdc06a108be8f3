package app.data

import android.content.Context
import android.content.SharedPreferences
import app.network.NetworkApi
import br.com.lanlelin.jaya.vagas.domain.repository.SettingsRepository
import session.FileStorage
import session.SessionManager

class SettingsRepositoryImpl(
    private val context: Context,
    private val networkApi: NetworkApi,
    private val sessionManager: SessionManager,
    private val persistence: FileStorage,
    private val sharedPreferences: SharedPreferences
) : SettingsRepository
