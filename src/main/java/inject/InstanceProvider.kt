/*
 * Names a javax.inject Provider whose provided value is left untyped.
 */
package inject

typealias InstanceProvider = javax.inject.Provider<Any?>
