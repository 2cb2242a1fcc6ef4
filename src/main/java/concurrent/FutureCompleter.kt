/*
 * A second name for Completer that denotes exactly the same type.
 */
package concurrent

typealias FutureCompleter = Completer
