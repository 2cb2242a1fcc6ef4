package com.google.common.util.concurrent

import androidx.lifecycle.A_2
import androidx.lifecycle.LifecycleObserver

/** Posted work of a lifecycle; [kind] 14 adds [observer] to [lifecycle]. */
class d_2(private val lifecycle: A_2, private val kind: Int, private val observer: LifecycleObserver) : Runnable {
    override fun run() = lifecycle.c(observer)
}
