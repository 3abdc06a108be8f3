/*
 * Builds the Koin dependency graph for the app by mapping each type to the way it is made. A
 * single gives one shared instance, a factory gives a new one per request, viewModel gives one per
 * ViewModel owner, and scoped gives one per SplashActivity scope. injectFeature forces the lazy
 * loadFeature, which hands all ten modules to an already started Koin once; later calls reuse that
 * result. Constructor arguments come from get(), which Koin resolves by parameter type, so every
 * dependency must be declared in one of these modules or resolution fails at runtime. The
 * Retrofit-backed API and the Moshi instance are top-level values built when this file's
 * properties first initialize, not when Koin first asks for them.
 */
package app.di

import android.os.Build
import androidx.preference.PreferenceManager
import androidx.room.Room
import app.analytics.AnalyticsClient
import app.bridge.EventBus
import app.bridge.SchedulerProvider
import app.bridge.Schedulers
import app.data.AccountRepositoryImpl
import app.data.ApiRepositoryImpl
import app.data.DashboardRepositoryImpl
import app.data.DetailsRepositoryImpl
import app.data.FeedRepositoryImpl
import app.data.HistoryRepositoryImpl
import app.data.JobRepositoryImpl
import app.data.LinksRepositoryImpl
import app.data.NotificationRepositoryImpl
import app.data.RecentsRepositoryImpl
import app.data.RepositoryNotificationImpl
import app.data.SavedSearchRepositoryImpl
import app.data.SettingsRepositoryImpl
import app.data.UserRepositoryImpl
import app.events.AnalyticsEventDispatcher
import app.events.AnalyticsEventLogger
import app.events.AnalyticsEventRecorder
import app.events.AnalyticsEventReporter
import app.events.AnalyticsSender
import app.events.AnalyticsTracker
import app.events.RecommendationsAnalyticsEvents
import app.navigation.TabListNavigation
import app.network.NetworkApi
import app.recents.ViewModelRecents
import session.FileStorage
import session.FirebaseAnalyticsManager
import session.SessionManager
import app.theme.ThemePresenter
import app.tracking.AnalyticsTimer
import br.com.lanlelin.jaya.network.api.createNetworkClient
import br.com.lanlelin.jaya.network.converters.JobJsonAdapter
import br.com.lanlelin.jaya.network.converters.NullToEmptyStringAdapter
import br.com.lanlelin.jaya.vagas.data.services.notifications.firebase.DeviceRegistrar
import br.com.lanlelin.jaya.vagas.data.services.notifications.firebase.MyFirebaseMessagingService
import br.com.lanlelin.jaya.vagas.data.services.security.deviceDetector.RootDetectionPresenter
import br.com.lanlelin.jaya.vagas.data.services.security.tappingJack.TappingJackDetector
import br.com.lanlelin.jaya.vagas.datasource.database.AppDatabase
import br.com.lanlelin.jaya.vagas.domain.repository.AccountRepository
import br.com.lanlelin.jaya.vagas.domain.repository.ApiRepository
import br.com.lanlelin.jaya.vagas.domain.repository.DashboardRepository
import br.com.lanlelin.jaya.vagas.domain.repository.DetailsRepository
import br.com.lanlelin.jaya.vagas.domain.repository.FeedRepository
import br.com.lanlelin.jaya.vagas.domain.repository.HistoryRepository
import br.com.lanlelin.jaya.vagas.domain.repository.JobRepository
import br.com.lanlelin.jaya.vagas.domain.repository.LinksRepository
import br.com.lanlelin.jaya.vagas.domain.repository.NotificationRepository
import br.com.lanlelin.jaya.vagas.domain.repository.RecentsRepository
import br.com.lanlelin.jaya.vagas.domain.repository.RepositoryNotification
import br.com.lanlelin.jaya.vagas.domain.repository.SavedSearchRepository
import br.com.lanlelin.jaya.vagas.domain.repository.SettingsRepository
import br.com.lanlelin.jaya.vagas.domain.repository.UserRepository
import br.com.lanlelin.jaya.vagas.domain.usingcases.AuthUseCase
import br.com.lanlelin.jaya.vagas.domain.usingcases.CardUseCase
import br.com.lanlelin.jaya.vagas.domain.usingcases.DashboardUseCase
import br.com.lanlelin.jaya.vagas.domain.usingcases.DeleteUseCase
import br.com.lanlelin.jaya.vagas.domain.usingcases.DetailsUseCase
import br.com.lanlelin.jaya.vagas.domain.usingcases.FilterUseCase
import br.com.lanlelin.jaya.vagas.domain.usingcases.HistoricListUseCase
import br.com.lanlelin.jaya.vagas.domain.usingcases.HistoryUseCase
import br.com.lanlelin.jaya.vagas.domain.usingcases.MatchCardUseCase
import br.com.lanlelin.jaya.vagas.domain.usingcases.MatchUseCase
import br.com.lanlelin.jaya.vagas.domain.usingcases.MatchUseCaseFactory
import br.com.lanlelin.jaya.vagas.domain.usingcases.OfferUseCase
import br.com.lanlelin.jaya.vagas.domain.usingcases.ProfileUseCase
import br.com.lanlelin.jaya.vagas.domain.usingcases.RecentsUseCase
import br.com.lanlelin.jaya.vagas.domain.usingcases.StatusUseCase
import br.com.lanlelin.jaya.vagas.domain.usingcases.TipUseCase
import br.com.lanlelin.jaya.vagas.domain.usingcases.UseCaseFromRepository
import br.com.lanlelin.jaya.vagas.presentation.components.conventional.ConventionalComponent
import br.com.lanlelin.jaya.vagas.presentation.ui.base.BasePresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.base.BaseViewModel
import br.com.lanlelin.jaya.vagas.presentation.ui.base.RxBusPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.base.TutorialViewModel
import br.com.lanlelin.jaya.vagas.presentation.ui.common.links.LinksPresenterFactory
import br.com.lanlelin.jaya.vagas.presentation.ui.common.links.WebViewPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.common.links.WebViewPresenterImpl
import br.com.lanlelin.jaya.vagas.presentation.ui.common.search.details.DetailsPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.common.search.filter.FilterPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.common.search.jobApplication.JobApplicationViewModel
import br.com.lanlelin.jaya.vagas.presentation.ui.common.search.results.ResultsPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.common.search.search.SearchPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.common.search.search.SearchPresenterCore
import br.com.lanlelin.jaya.vagas.presentation.ui.common.search.search.SearchViewModel
import br.com.lanlelin.jaya.vagas.presentation.ui.common.search.search.local.LocalSearchPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.common.search.search.local.LocalSearchViewModel
import br.com.lanlelin.jaya.vagas.presentation.ui.common.splash.SplashActivity
import br.com.lanlelin.jaya.vagas.presentation.ui.common.splash.SplashPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.offSession.OffSessionPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.offSession.login.LoginPresenterFactory
import br.com.lanlelin.jaya.vagas.presentation.ui.offSession.login.LoginViewModel
import br.com.lanlelin.jaya.vagas.presentation.ui.offSession.newRegister.OnboardingPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.offSession.register.WebLinkType
import br.com.lanlelin.jaya.vagas.presentation.ui.offSession.tutorial.TutorialPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.configuration.accountManagement.AccountManagementPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.configuration.accountManagement.deleteAccount.DeleteAccountPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard.DashboardPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard.historic.card.HistoricCardPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard.historic.list.HistoricListPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard.historic.status.StatusPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard.match.MatchCardPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard.tip.TipPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.menu.MenuPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.recommendations.RecommendationsPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.savedsearch.HistoryPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.session.SessionBasePresenter
import br.com.lanlelin.jaya.vagas.presentation.utils.AppUtils
import br.com.lanlelin.jaya.vagas.presentation.utils.ContentResolverHelper
import br.com.lanlelin.jaya.vagas.presentation.utils.FormatterUtils
import br.com.lanlelin.jaya.vagas.presentation.utils.LocalizationHelper
import br.com.lanlelin.jaya.vagas.presentation.utils.NumberFormatter
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Default API root. getRetrofit uses it only when the vagas.api.url system property is unset, so
 * setting that property before this file initializes points the client elsewhere.
 */
private const val BASE_URL = "https://apigateway.jobboard.example"

/**
 * Loads every module into Koin once, on first access.
 */
private val loadFeature by lazy {
    // Koin must already be started or loadKoinModules throws. Because the call sits inside lazy,
    // it runs on the first injectFeature and never again, so definitions are not registered twice.
    // The get() calls inside definitions run only when an instance is requested, so a module may
    // depend on one listed after it.
    loadKoinModules(
        listOf(
            utilsModule,
            daoModule,
            networkModule,
            useCaseModule,
            analyticsEventsModule,
            presenterModule,
            repositoryModule,
            firebaseModule,
            appModule,
            schedulersModule,
        )
    )
}

/**
 * Application Modules
 */

val appModule = module {
    // The presenter lives in the SplashActivity scope. Each activity scope gets its own instance,
    // which is reused within that scope and dropped when the scope closes, rather than one
    // app-wide presenter.
    scope<SplashActivity> {
        scoped {
            SplashPresenter(get())
        }
    }
}

val schedulersModule = module {
    // Bound only under the SchedulerProvider interface, so injection sites must ask for
    // SchedulerProvider; asking for Schedulers itself finds no definition.
    single<SchedulerProvider> { Schedulers() }
}

/**
 * Utils
 */

val utilsModule = module {
    // Every single here is built lazily on its first request and then shared for the process.
    // androidContext() throws unless a context was given to Koin at startup.
    single {
        FileStorage(androidContext())
    }
    single {
        SessionManager(get())
    }
    single {
        // Registers the SDK's own shared instance so it can be injected by type like the other
        // singles.
        FirebaseAnalytics.getInstance(androidContext())
    }
    single {
        FirebaseAnalyticsManager(get(), get())
    }
    single {
        EventBus(get())
    }
    single {
        // The inferred definition type is SharedPreferences, so any constructor asking for
        // SharedPreferences receives this default preferences file.
        PreferenceManager.getDefaultSharedPreferences(androidContext())
    }
    single {
        // Receives both the context and a ContentResolver taken from that same context.
        ContentResolverHelper(androidContext(), androidContext().contentResolver)
    }
    single {
        NumberFormatter(androidContext())
    }
    single {
        FormatterUtils()
    }
    single {
        LocalizationHelper(get())
    }
    single {
        TabListNavigation()
    }
    single {
        TappingJackDetector()
    }
    single {
        ConventionalComponent()
    }
}

/**
 * Analytics Events
 */

var analyticsEventsModule = module {
    // This module is held in a var, yet loadFeature reads it only on its single run, so assigning
    // a new module after the first injectFeature call does not change the running graph.
    single {
        AnalyticsClient(androidContext())
    }
    single {
        AnalyticsTimer(get(), get())
    }
    single {
        AnalyticsSender(get())
    }
    single {
        RecommendationsAnalyticsEvents(get())
    }
    single {
        AnalyticsEventReporter(get())
    }
    single {
        AnalyticsEventLogger(get())
    }
    single {
        AnalyticsEventRecorder(get())
    }
    single {
        AnalyticsTracker(get())
    }
    single {
        AnalyticsEventDispatcher(get())
    }
}

/**
 * Presenter modules
 */

val presenterModule = module {
    // Everything registered with factory is rebuilt on each request, so screens never share
    // presenter state. The viewModel entries are instead kept by their ViewModelStoreOwner.
    factory {
        OffSessionPresenter(get())
    }
    factory {
        DeviceRegistrar()
    }
    factory {
        WebLinkType(get(), get())
    }
    factory {
        LoginPresenterFactory(get(), get())
    }
    // Koin's viewModel DSL stores the instance in the requesting owner's ViewModelStore, so the
    // same LoginViewModel comes back after a configuration change until the owner is finished.
    viewModel {
        LoginViewModel()
    }
    factory { OnboardingPresenter(get(), get(), get()) }
    viewModel {
        ThemePresenter()
    }
    viewModel {
        LocalSearchViewModel()
    }
    viewModel {
        JobApplicationViewModel()
    }
    factory {
        TutorialPresenter()
    }

    // Search
    factory {
        SearchPresenter(get(), get())
    }
    factory {
        // Registered with factory rather than viewModel, so each injection yields a fresh instance
        // that no ViewModelStore retains.
        SearchViewModel(
            get(),
            get(),
            get(),
        )
    }
    factory {
        SearchPresenterCore(get(), get())
    }
    factory {
        LocalSearchPresenter(get(), get())
    }

    factory {
        HistoryPresenter(get(), get(), get())
    }

    factory {
        // Four constructor dependencies, each resolved by its parameter type. A type missing from
        // the loaded modules makes this throw when the presenter is first requested, not at load
        // time.
        ResultsPresenter(get(), get(), get(), get())
    }
    factory { FilterPresenter() }
    factory {
        DetailsPresenter(get(), get(), get(), get())
    }

    factory { MenuPresenter() }
    factory {
        LinksPresenterFactory(get())
    }
    factory {
        DashboardPresenter(get(), get(), get(), get(), get())
    }
    factory {
        TipPresenter(get())
    }
    factory {
        MatchCardPresenter(get(), get())
    }
    factory {
        StatusPresenter(get())
    }
    factory {
        HistoricListPresenter(get())
    }
    factory {
        HistoricCardPresenter(get())
    }

    factory {
        ViewModelRecents()
    }

    factory { DeleteAccountPresenter() }
    factory { AccountManagementPresenter() }

    factory {
        TutorialViewModel()
    }
    factory {
        // Base types are also factories, so each request returns a new, unshared instance.
        BasePresenter()
    }
    factory {
        BaseViewModel(get())
    }
    factory {
        SessionBasePresenter()
    }
    factory {
        WebViewPresenter()
    }
    factory {
        WebViewPresenterImpl()
    }
    factory {
        RxBusPresenter(get())
    }
    factory {
        AppUtils()
    }
    factory {
        RootDetectionPresenter()
    }

    factory { RecommendationsPresenter(get()) }
}

/**
 * UseCases modules
 */

val useCaseModule = module {
    // Use cases are factories too, so each consumer gets its own instance, while any single they
    // depend on is still shared.
    factory {
        ProfileUseCase(get())
    }
    factory {
        MatchUseCase(get())
    }
    factory {
        RecentsUseCase(get())
    }
    factory {
        UseCaseFromRepository(get())
    }
    factory {
        MatchUseCaseFactory(get())
    }
    factory {
        DetailsUseCase(get())
    }
    factory {
        FilterUseCase(get())
    }
    factory {
        DashboardUseCase(get())
    }
    factory {
        TipUseCase(get())
    }
    factory {
        MatchCardUseCase(get())
    }
    factory {
        StatusUseCase(get())
    }
    factory {
        HistoryUseCase(get())
    }
    factory {
        HistoricListUseCase(get())
    }
    factory {
        CardUseCase(get())
    }
    factory {
        OfferUseCase(get())
    }
    factory {
        DeleteUseCase(get())
    }
    factory {
        AuthUseCase(get())
    }
}

/**
 * Repository modules
 */

val repositoryModule = module {
    // Each repository is bound under its domain interface with single. Consumers must therefore
    // request the interface, and all of them share one implementation instance for the process.
    single<DetailsRepository> {
        DetailsRepositoryImpl(get())
    }
    single<AccountRepository> {
        AccountRepositoryImpl(get())
    }
    single<SavedSearchRepository> {
        SavedSearchRepositoryImpl(get())
    }
    single<DashboardRepository> {
        DashboardRepositoryImpl(get())
    }
    single<HistoryRepository> {
        HistoryRepositoryImpl(get())
    }
    single<FeedRepository> {
        FeedRepositoryImpl(get())
    }
    single<NotificationRepository> {
        NotificationRepositoryImpl(get())
    }
    single<JobRepository> {
        JobRepositoryImpl(get())
    }
    single<UserRepository> {
        UserRepositoryImpl(get())
    }
    single<RepositoryNotification> {
        RepositoryNotificationImpl(get())
    }
    single<SettingsRepository> {
        // Mixes the Android context with four injected dependencies, each get() filled from the
        // constructor's parameter type in order.
        SettingsRepositoryImpl(
            androidContext(),
            get(),
            get(),
            get(),
            get()
        )
    }
    single<ApiRepository> {
        ApiRepositoryImpl(get())
    }
    single<LinksRepository> {
        LinksRepositoryImpl(get(), get())
    }
    single<RecentsRepository> {
        RecentsRepositoryImpl(get(), get())
    }
}

/**
 * Dao modules
 */

val daoModule = module {
    single {
        // Here get() resolves the Android Context that Koin holds, and the database file is named
        // vagas-db. fallbackToDestructiveMigration makes Room drop and recreate the tables when
        // the schema version changes without a matching migration, so stored rows are lost instead
        // of the open failing.
        Room.databaseBuilder(get(), AppDatabase::class.java, "vagas-db")
            .fallbackToDestructiveMigration()
            .build()
    }
    single {
        // Both DAOs come from the single database, so requesting either DAO first builds the
        // database, and they share one Room instance.
        get<AppDatabase>().recentSearchDataDao()
    }
    single {
        get<AppDatabase>().roleDataDao()
    }
}

/**
 * Network
 */

val networkModule = module {
    // Shares the top-level networkApi and moshi, which already exist once this file's properties
    // have initialized. A failure inside getRetrofit would therefore surface at that
    // initialization rather than at the first get().
    single {
        networkApi
    }
    single {
        moshi
    }
}

val firebaseModule = module {
    // Koin creates one shared instance on first request.
    single {
        MyFirebaseMessagingService()
    }
}

/**
 * Evaluated once when this file's properties initialize, embedding the device's Android release in
 * the string passed to createNetworkClient.
 */
private val USER_AGENT =
    "Job Board/14.0.0 (Android; ${Build.VERSION.RELEASE})"

/**
 * Moshi consults adapters in the order added. The two custom adapters therefore win for the types
 * they handle, and the reflective KotlinJsonAdapterFactory is the fallback for other Kotlin
 * classes. This value must stay above networkApi, because top-level initializers run top to bottom
 * and getRetrofit reads moshi while networkApi initializes.
 */
private val moshi = Moshi.Builder()
    .add(NullToEmptyStringAdapter)
    .add(JobJsonAdapter)
    .add(KotlinJsonAdapterFactory())
    .build()

/**
 * Created with the file's properties rather than by Koin. Retrofit's create returns a proxy
 * implementing NetworkApi on top of the client from getRetrofit.
 */
private val networkApi: NetworkApi =
    getRetrofit().create(NetworkApi::class.java)

/**
 * Only the first call loads the modules; later calls return the cached result without touching
 * Koin.
 */
fun injectFeature() = loadFeature

private fun getRetrofit(): Retrofit {
    // System.getProperty returns null when vagas.api.url is unset, which selects BASE_URL. The
    // same moshi instance is passed in, so network parsing and the injected Moshi use the same
    // adapters.
    return createNetworkClient(
        System.getProperty("vagas.api.url") ?: BASE_URL,
        false,
        USER_AGENT,
        moshi
    )
}
