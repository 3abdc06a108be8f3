package br.com.lanlelin.jaya.vagas.presentation.ui.base

import app.bridge.EventBus
import br.com.lanlelin.jaya.vagas.datasource.model.BusObserverData
import io.reactivex.disposables.Disposable

/**
 * Listens to the app's event bus.
 */
class RxBusPresenter(private val eventBus: EventBus) {

    /**
     * Every event sent on the bus reaches onEvent on the main thread until the returned
     * disposable is disposed.
     */
    fun executeRxBusObserver(onEvent: (BusObserverData) -> Unit): Disposable =
        eventBus.subscribe(BusObserverData::class.java) { onEvent(it as BusObserverData) }
}
