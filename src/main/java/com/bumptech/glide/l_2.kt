package com.bumptech.glide

import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.LifecycleListener

/** A request manager under its R8 name, bound to the lifecycle [c_2] it registers itself with. */
abstract class l_2(@JvmField val c_2: LifecycleRef) : LifecycleListener

/** Glide's lifecycle as R8 left it: d(listener) = addListener. */
class LifecycleRef(private val lifecycle: Lifecycle) {
    fun d(listener: LifecycleListener) = lifecycle.addListener(listener)
}
