/*
 * Facebook's CrashShieldHandler under a type name. It differs from crash.CrashGuard, an object
 * that wraps the same handler.
 */
package crashshield

typealias CrashGuard = com.facebook.internal.instrument.crashshield.CrashShieldHandler
