package transforms

/** Turns one value into another (a synchronous step of a future chain). */
interface Transform {
    fun transform(cameraXConfig: Any): Any
}
