package androidx.camera.core.impl

/** CameraX's use-case config builder (R8 name d0) as the merged builders implement it: its mutable config and the built config. */
interface d0_2 {
    fun t(): MutableConfig

    fun v(): e0_2
}
