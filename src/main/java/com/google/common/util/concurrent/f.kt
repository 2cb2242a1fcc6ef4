package com.google.common.util.concurrent

/** ListenableFuture under its R8 name. */
typealias f = ListenableFuture<*>
