package br.com.lanlelin.jaya.vagas

import android.os.Looper
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.firebase.FirebaseApp
import br.com.lanlelin.jaya.vagas.datasource.model.Session
import br.com.lanlelin.jaya.vagas.datasource.model.UserData
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Before
import app.di.*
import app.network.NetworkApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ApiServerStub
import session.FileStorage
import java.net.URI
import java.nio.file.Paths
import java.util.concurrent.Executor

/**
 * What the app's tests share: the API stand-in on 127.0.0.1, started once and named to the app through its
 * `vagas.api.url` setting, and the end of the Koin context that each test's VagasApplication starts.
 */
abstract class AppTest {

    /**
     * The host's part that Android does before the app runs and Robolectric leaves out: the Firebase app and
     * WorkManager, which the manifest's providers would start (the work runs on the calling thread, over an in-memory database).
     */
    @Before
    fun startProviders() {
        val context = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        val direct = Executor { it.run() }
        val configuration = Configuration.Builder().setExecutor(direct).setTaskExecutor(direct).build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, configuration, WorkManagerTaskExecutor(direct), true))
        // AppModules loads its modules once per process (a lazy), and each test's Koin context starts empty
        if (GlobalContext.get().getOrNull<NetworkApi>() == null) {
            loadKoinModules(listOf(utilsModule, daoModule, networkModule, useCaseModule, analyticsEventsModule,
                presenterModule, repositoryModule, firebaseModule, appModule, schedulersModule))
        }
    }

    @After
    fun endKoin() = stopKoin()

    /** Runs the main looper while the requests on the IO threads answer, so that their results are shown. */
    fun settle(millis: Long = 1200) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Stores the stand-in's user 1 as the logged-in session, through the app's own FileStorage. */
    fun logIn() {
        val storage = KoinJavaComponent.get<FileStorage>(FileStorage::class.java)
        storage.save(Session::class.java.name, Session(USER_TOKEN))
        storage.save(UserData::class.java.name, UserData(id = 1, name = "ana.souza", token = USER_TOKEN, cvCompleted = true))
    }

    companion object {
        const val USER_TOKEN = "token-ana-0001"
        /** The stand-in, on the port of the app's API setting (surefire sets vagas.api.url to this machine). */
        val api: HttpServer = ApiServerStub.start(URI(System.getProperty("vagas.api.url")).port, Paths.get("stubs/server/api-data.json"))
    }
}
