/*
 * An AndroidX CallbackToFutureAdapter completer whose value type is fixed to Any?.
 */
package concurrent

typealias Completer = androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>
