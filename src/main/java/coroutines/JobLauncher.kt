/*
 * Another name for CoroutineBuilders, so calls through it reach that same object.
 */
package coroutines

typealias JobLauncher = CoroutineBuilders
