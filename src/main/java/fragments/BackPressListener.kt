package fragments

/** A fragment that handles the back button itself; true when it consumed the press. */
interface BackPressListener {
    fun onBackPressed(): Boolean
}
