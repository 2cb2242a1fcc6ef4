/*
 * Shorter name for the AndroidX result callback, typed to Any.
 */
package results

typealias ResultCallback = androidx.activity.result.ActivityResultCallback<Any>
