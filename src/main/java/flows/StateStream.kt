/*
 * Names a state flow of untyped values for shorter signatures.
 */
package flows

typealias StateStream = kotlinx.coroutines.flow.StateFlow<Any?>
