package com.bumptech.glide.load.engine

import java.lang.ref.ReferenceQueue

/** The resources in use, weakly held by key; [c] gets their references once collected, l drops one. */
class ActiveResourceRefs {
    @JvmField val c = ReferenceQueue<Any>()
    private val refs = HashMap<Any, a_2>()

    fun put(key: Any, resource: Any) = synchronized(this) { refs[key] = a_2(key, resource, c) }

    fun l(ref: a_2) {
        synchronized(this) { if (refs[ref.key] === ref) refs.remove(ref.key) }
    }
}
