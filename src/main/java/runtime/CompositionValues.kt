package runtime

/** The state mutation policy that compares values with equals. */
object CompositionValues {
    @JvmField val policy = C0.Y_2.f
}
