package androidx.camera.core

import androidx.camera.core.impl.D_2

/** Counts the camera callbacks registered with it ([c], under the lock [a]) and keeps them. */
class C_2 {
    @JvmField val a = Any()
    @JvmField var c = 0
    private val callbacks = ArrayList<D_2>()

    fun h(callback: D_2) = synchronized(a) { callbacks.add(callback) }
}
