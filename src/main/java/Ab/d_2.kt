package Ab

/** A provider under its R8 name: [d] hands out the value. */
fun interface d_2 {
    fun d(): Any?
}
