package focus

/** The focus properties a focus target reads: whether it can take focus. */
class SavedStateValue(val canFocus: Boolean)

/** A focus target; [fetchValue] reads its current focus properties from [properties]. */
class FocusNode(private val properties: () -> SavedStateValue) {
    fun fetchValue(): SavedStateValue = properties()
}
