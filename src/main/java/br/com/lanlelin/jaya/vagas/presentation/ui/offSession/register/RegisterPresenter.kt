package br.com.lanlelin.jaya.vagas.presentation.ui.offSession.register

/** Receives what a register-form request gives back; app.bridge.DelegatingConsumer hands its Function1 target in as one. */
interface RegisterCallback : (Any?) -> Unit

/** The register-form steps the Java bridges (DelegatingCallback, DelegatingConsumer) run for the Rx chains. */
class RegisterPresenter {
    companion object {
        /** The Single.zip combiner: the two answers of the form's requests made into one. */
        @JvmStatic
        fun combineResults(combiner: (Any?, Any?) -> Any?, first: Any?, second: Any?): Any? = combiner(first, second)

        @JvmStatic
        fun handleResult(callback: RegisterCallback, result: Any?) = callback(result)

        @JvmStatic
        fun handleError(callback: RegisterCallback, error: Any?) = callback(error)
    }
}
