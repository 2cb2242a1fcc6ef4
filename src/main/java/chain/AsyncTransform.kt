package chain

/** Turns one value into a future of the next (a step of a future chain). */
interface AsyncTransform {
    fun apply(t: Any): com.google.common.util.concurrent.f
}
