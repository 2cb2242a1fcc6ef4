package H9

/** Holder of the shared value [e] that a kind-11 ValueWrapper starts with. */
object a_2 {
    @JvmField val e: Any = a_2
}
