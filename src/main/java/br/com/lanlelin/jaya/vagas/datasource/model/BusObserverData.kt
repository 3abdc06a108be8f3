package br.com.lanlelin.jaya.vagas.datasource.model

/**
 * Um evento do EventBus.
 */
class BusObserverData(val type: ObserverTypes)
