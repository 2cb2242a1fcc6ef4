/*
 * Shorter name for the AndroidX activity result type.
 */
package results

typealias ActivityOutcome = androidx.activity.result.ActivityResult
