package androidx.camera.core.impl

/** A CameraX config source (R8 name m): hands out its config. */
fun interface m_2 {
    fun m(): Config
}
