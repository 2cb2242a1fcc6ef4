package androidx.camera.core.impl

/** A CameraX internal holder (R8 name d) built around the lock object it synchronizes on. */
class d_2(@JvmField val lock: Any)
