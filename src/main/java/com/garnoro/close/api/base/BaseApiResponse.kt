package com.garnoro.close.api.base

/** A Close API answer: the context it came with and its payload, null when the call gave none. */
open class BaseApiResponse<T>(val context: ResponseContext, val data: T?)
