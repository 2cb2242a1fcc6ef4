package A5

/** Static holder: [c] the failure for a legacy SKU details entry, which the app's billing has no type for. */
object p_2 {
    @JvmStatic
    fun c(iterator: Iterator<*>): Throwable = ClassCastException("${iterator.next()} is not a SkuDetails")
}
