package app.dispatch2

import encoding.EncoderWrapper

/** The CCT transport backend's settings its sender reads: the read timeout (ms) and the request encoder. */
class TransportBackend(@JvmField val readTimeout: Int, @JvmField val dataEncoder: EncoderWrapper)
