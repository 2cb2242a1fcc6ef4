package androidx.camera.core.impl

/** Takes a camera callback ([D_2]). */
interface C_2 {
    fun d(input: D_2)
}
