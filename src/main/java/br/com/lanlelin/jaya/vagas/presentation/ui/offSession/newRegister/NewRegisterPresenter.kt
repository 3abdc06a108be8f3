package br.com.lanlelin.jaya.vagas.presentation.ui.offSession.newRegister

/** Receives what a newRegister-form request gives back; app.bridge.DelegatingConsumer hands its Function1 target in as one. */
interface NewRegisterCallback : (Any?) -> Unit

/** The newRegister-form steps the Java bridges (DelegatingCallback, DelegatingConsumer) run for the Rx chains. */
class NewRegisterPresenter {
    companion object {
        /** The Single.zip combiner: the two answers of the form's requests made into one. */
        @JvmStatic
        fun combineResults(combiner: (Any?, Any?) -> Any?, first: Any?, second: Any?): Any? = combiner(first, second)

        @JvmStatic
        fun handleResult(callback: NewRegisterCallback, result: Any?) = callback(result)

        @JvmStatic
        fun handleError(callback: NewRegisterCallback, error: Any?) = callback(error)
    }
}
