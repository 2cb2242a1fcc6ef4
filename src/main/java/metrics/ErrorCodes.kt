package metrics

/** A playback error as reported to the platform: error [code], [subCode] and the event kind. */
class ErrorCodes(@JvmField val code: Int, @JvmField val subCode: Int, @JvmField val kind: Int)
