/*
 * A second name for CompleterResolver that denotes exactly the same type.
 */
package concurrent

typealias FutureResolver = CompleterResolver
