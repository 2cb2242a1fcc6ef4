/*
 * Gives a FinishCallback a finish() call that runs it and returns its result.
 */
package functions

fun FinishCallback.finish(): Any? = invoke()
