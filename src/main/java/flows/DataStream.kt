/*
 * Names a flow of untyped values for shorter signatures.
 */
package flows

typealias DataStream = kotlinx.coroutines.flow.Flow<Any?>
