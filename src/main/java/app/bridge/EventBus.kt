package app.bridge

import br.com.lanlelin.jaya.vagas.datasource.model.BusObserverData
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import logging.Logger

/**
 * Implementação de um event bus com eventos personalizados
 * @param executors = manager de threading para rodar as subscriptions na main thread
 */
class EventBus(val executors: SchedulerProvider) {
    // Atributos
    private val bus: PublishSubject<BusObserverData> = PublishSubject.create()

    // Outros métodos
    fun dispose(disposable: Disposable?) {
        // Passing null, or a disposable that is already disposed, does nothing.
        disposable?.let {
            if (!disposable.isDisposed) {
                disposable.dispose()
            }
        }
    }

    fun send(busObserverData: BusObserverData) {
        // PublishSubject does not replay, so only subscribers already attached receive this event.
        bus.onNext(busObserverData)
    }

    /**
     * A null class lets every event through. Events are filtered by type and delivered on the UI
     * scheduler.
     */
    fun subscribe(eventClass: Class<*>?, onSuccess: ((Any) -> (Unit))): Disposable {
        return bus
                .filter { o -> eventClass?.isInstance(o) ?: true }
                .subscribeOn(executors.ioScheduler)
                .observeOn(executors.uiScheduler)
                // erros são ignorados; a subscriber's own failure is logged and keeps the
                // subscription open for later events
                .subscribe({
                    try { onSuccess(it) } catch (e: Exception) { Logger.e("EventBus: ${e.message}") }
                }) {}
    }

    /**
     * Returns the raw subject, with no type filter and no schedulers applied.
     */
    fun toObservable(): Observable<BusObserverData> {
        return bus
    }

    /**
     * The bodies of subscribe's filter and callbacks, as the Java bridges (ClassArgFunction,
     * ChainedFunction, DelegatingCallback, DelegatingConsumer) call them.
     */
    companion object {
        @JvmStatic
        fun matchesType(eventClass: Class<*>?, event: BusObserverData): Boolean = eventClass?.isInstance(event) ?: true

        @JvmStatic
        fun passesFilter(filter: (Any) -> Boolean, event: Any): Boolean = filter(event)

        @JvmStatic
        fun deliverEvent(onSuccess: (Any) -> Unit, event: BusObserverData): Any {
            onSuccess(event)
            return Unit
        }

        @JvmStatic
        fun notifySubscriber(onNext: (Any) -> Any?, event: Any) {
            onNext(event)
        }

        @JvmStatic
        fun invokeOnError(onError: (Any) -> Any?, error: Any) {
            onError(error)
        }
    }
}
