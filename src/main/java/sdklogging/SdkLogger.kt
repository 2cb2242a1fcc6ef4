package sdklogging

/** The Facebook SDK's logger. */
typealias SdkLogger = com.facebook.internal.Logger
