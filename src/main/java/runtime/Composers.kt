package runtime

object Composers {
    /** The value of a slot nothing has been remembered in yet. */
    @JvmField val Empty: Any = androidx.compose.runtime.Composer.Empty
}
