package facebook

/** The Facebook SDK's entry (its application context). */
typealias FacebookContext = com.facebook.FacebookSdk
