/*
 * A single-method interface, usable as a Kotlin lambda, that returns one untyped object on each
 * call.
 */
package factories

fun interface ObjectFactory {
    fun createLoadEngine(): Any
}
