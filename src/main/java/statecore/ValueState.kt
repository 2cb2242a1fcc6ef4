/*
 * Names Compose's read-only State<Boolean> ValueState, for observable boolean values.
 */
package statecore

typealias ValueState = androidx.compose.runtime.State<Boolean>
