package crashshield

/** The Facebook SDK's crash shield: code it flags as crashing is skipped from then on. */
typealias CrashShield = com.facebook.internal.instrument.crashshield.CrashShieldHandler
