/*
 * Process-wide startup for the Android app. The attachBaseContext override installs MultiDex
 * before onCreate runs. onCreate then publishes the instance, starts Koin and its feature modules,
 * plants a Timber tree, updates the security provider, gets Google Analytics and sets the default
 * font. It also registers activity visibility tracking and turns night mode off, and finally
 * stores the Zoho Desk SDK. The companion object exposes these as global fields. Its lateinit
 * fields throw if read before onCreate has set them.
 */
package br.com.lanlelin.jaya.vagas

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import app.bridge.NoOpLogTree
import app.di.injectFeature
import app.notification.RecommendationNotifier
import app.zoho.ZohoDeskConfigurator
import br.com.lanlelin.jaya.vagas.datasource.model.Job
import br.com.lanlelin.jaya.vagas.presentation.ui.base.AppVisibility
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.zoho.desk.asap.api.ZohoDeskPortalSDK
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import timber.log.Timber

class VagasApplication : MultiDexApplication() {

    /** Lifecycle handler registered for app visibility tracking */
    private lateinit var lifecycleHandler: AppVisibility
    /**
     * Holds a single Job in memory for the life of the process, or null when nothing is stored.
     */
    var unloggedJobCandidatureRequestJob: Job? = null

    override fun onCreate() {
        super.onCreate()

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // Set before Koin starts, so code that reaches for instance during injection finds it
        // initialized.
        instance = this
        initKoin()
        initTimber()
        initSecurityProvider()
        initGoogleAnalytics()
        initCalligraphy()
        initLifecycle()
        // Assigned last, so apiProvider can't be read until all other setup has run.
        apiProvider = ZohoDeskConfigurator.configAndInitZohoDesk(baseContext)
    }

    // for calligraphy lib
    private fun initCalligraphy() {
        // ViewPump intercepts view inflation. Calligraphy then applies the font named by the
        // fontPath attribute, with OpenSans Regular as the fallback.
        ViewPump.init(ViewPump.builder().addInterceptor(CalligraphyInterceptor(
            CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/OpenSans-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()
        )).build())
    }

    // for core analytics
    private fun initGoogleAnalytics() {
        sAnalytics = GoogleAnalytics.getInstance(this)
    }

    // for log output
    private fun initTimber() {
        Timber.plant(NoOpLogTree())
    }

    // for api security
    private fun initSecurityProvider() {
        try {
            // Updates the security provider through Google Play services. Both failures are
            // printed and swallowed, so startup carries on with the existing provider.
            ProviderInstaller.installIfNeeded(applicationContext)
        } catch (e: GooglePlayServicesRepairableException) {
            e.printStackTrace()
        } catch (e: GooglePlayServicesNotAvailableException) {
            e.printStackTrace()
        }
    }

    // for dependency injection
    private fun initKoin() {
        // Koin may be started only once per process, which onCreate ensures. injectFeature runs
        // afterwards so its modules load into the started container.
        startKoin {
            androidLogger()
            androidContext(this@VagasApplication)
        }
        injectFeature()
    }

    // for checking app visibitity
    private fun initLifecycle() {
        lifecycleHandler = AppVisibility()
        // AppVisibility receives callbacks for every activity in the app from here on.
        registerActivityLifecycleCallbacks(lifecycleHandler)
        (getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).apply {
            // Switches the system UI mode manager's night mode off.
            nightMode = UiModeManager.MODE_NIGHT_NO
        }
    }

    companion object {

        lateinit var instance: VagasApplication
        lateinit var apiProvider: ZohoDeskPortalSDK
        private lateinit var sAnalytics: GoogleAnalytics
        var isDebugSecDisabled = BuildConfig.DEBUG || true
        var showsCurriculum = false

        /**
         * One notifier is created when the companion loads, and the private setter keeps callers
         * from replacing it.
         */
        var recommendationNotifierHandler: RecommendationNotifier =
            RecommendationNotifier()
            private set

    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs before onCreate, so classes from secondary dex files can load during startup.
        MultiDex.install(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LocaleContextWrapper.wrap(baseContext, "pt")
    }
}
