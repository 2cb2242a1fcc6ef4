package F1

import androidx.concurrent.futures.CallbackToFutureAdapter

/** CallbackToFutureAdapter.Resolver as R8 left it: j = attachCompleter. */
interface i_2 : CallbackToFutureAdapter.Resolver<Any?> {
    fun j(completer: h_2): Any?

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? = j(completer)
}
