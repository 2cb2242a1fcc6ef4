package P

/** CameraX's AsyncFunction: apply(input) gives a future of the output. */
interface a_2 {
    fun apply(v: Any?): com.google.common.util.concurrent.f
}
