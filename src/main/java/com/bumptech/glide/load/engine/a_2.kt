package com.bumptech.glide.load.engine

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

/** An active resource's weak reference with the [key] it is cached under. */
class a_2(@JvmField val key: Any, resource: Any, queue: ReferenceQueue<in Any>) : WeakReference<Any>(resource, queue)
