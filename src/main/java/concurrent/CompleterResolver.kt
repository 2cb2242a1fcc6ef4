/*
 * A CallbackToFutureAdapter resolver, with its type fixed to Any?, that is handed the completer.
 */
package concurrent

typealias CompleterResolver = androidx.concurrent.futures.CallbackToFutureAdapter.Resolver<Any?>
