package runtime

/** Composer.Empty: the marker of a slot that holds nothing yet. */
object ComposerConstants {
    @JvmField val EMPTY: Any = C0.l_2.a
}
