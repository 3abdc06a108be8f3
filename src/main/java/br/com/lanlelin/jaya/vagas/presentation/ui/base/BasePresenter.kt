package br.com.lanlelin.jaya.vagas.presentation.ui.base

import android.content.Context
import app.network.NetworkApi
import br.com.lanlelin.jaya.vagas.presentation.utils.NetConnection
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import org.koin.java.KoinJavaComponent.inject
import session.FileStorage
import session.FirebaseAnalyticsManager
import session.SessionManager

/**
 * Base of the presenters: the shared services come from Koin, and the requests started through
 * addNewSingleDisposable are disposed by detachView.
 */
open class BasePresenter {

    val sessionManager: SessionManager by inject(SessionManager::class.java)
    val networkApi: NetworkApi by inject(NetworkApi::class.java)
    val context: Context by inject(Context::class.java)
    val persistence: FileStorage by inject(FileStorage::class.java)
    val firebaseAnalyticsManager: FirebaseAnalyticsManager by inject(FirebaseAnalyticsManager::class.java)
    val netConnection: NetConnection by lazy { NetConnection(context) }

    private val disposables = CompositeDisposable()

    open fun onTakeView(view: BaseView) {}

    /**
     * Disposes the requests still running, so their results reach no view.
     */
    open fun detachView() {
        disposables.clear()
    }

    /**
     * Runs the request on the IO scheduler and delivers its result on the main thread to the
     * observer the provider returns. The presenters hand the same observer to several requests
     * until they dispose it, so the observer is not subscribed itself: a forwarding observer
     * delivers to it, and nothing is delivered once it is disposed.
     */
    fun <T : Any> addNewSingleDisposable(single: Single<T>, observer: () -> DisposableSingleObserver<in T>) {
        val target = observer()
        disposables.add(
            single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<T>() {
                    override fun onSuccess(response: T) {
                        if (!target.isDisposed) target.onSuccess(response)
                    }

                    override fun onError(e: Throwable) {
                        if (!target.isDisposed) target.onError(e)
                    }
                })
        )
    }

    /**
     * The callbacks the Java consumers of the bridge hand a result or an error to.
     */
    companion object {
        @JvmStatic
        fun deliverResult(callback: (Any) -> Unit, value: Any) = callback(value)

        @JvmStatic
        fun deliverError(callback: (Any) -> Unit, value: Any) = callback(value)

        @JvmStatic
        fun deliverAsyncResult(callback: (Any) -> Unit, value: Any) = callback(value)

        @JvmStatic
        fun deliverAsyncError(callback: (Any) -> Unit, value: Any) = callback(value)
    }
}
