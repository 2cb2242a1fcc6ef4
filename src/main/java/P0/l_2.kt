package P0

/**
 * Modifier.Node under its R8 name, as a node chain links it: [c_2] the kinds it is (bit masks),
 * [d] the kinds of it and every node after it toward the tail, [e] its parent (toward the head),
 * [f_2] its child (toward the tail).
 */
open class l_2(@JvmField val c_2: Int) {
    @JvmField var d: Int = c_2
    @JvmField var e: l_2? = null
    @JvmField var f_2: l_2? = null
}
