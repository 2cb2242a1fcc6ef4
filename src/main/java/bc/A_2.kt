package bc

/** EmptySet under its R8 name: [a] the empty set. */
object A_2 {
    @JvmField val a: Set<Nothing> = emptySet()
}
