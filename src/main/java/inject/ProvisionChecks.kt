package inject

object ProvisionChecks {
    /** What Dagger checks of a provided value: a non-null provider must not give null. */
    @JvmStatic
    fun <T : Any> requireProvided(value: T?): T =
        value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
}
