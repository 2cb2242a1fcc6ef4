package com.garnoro.close.api.base

/** The HTTP status a Close API answer came with. */
class ResponseContext(val statusCode: Int)
