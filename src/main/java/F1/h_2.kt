package F1

import androidx.concurrent.futures.CallbackToFutureAdapter

/** CallbackToFutureAdapter.Completer under its R8 name. */
typealias h_2 = CallbackToFutureAdapter.Completer<Any?>
