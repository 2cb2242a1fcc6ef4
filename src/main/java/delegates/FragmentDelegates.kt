package delegates

import androidx.fragment.app.Fragment

object FragmentDelegates {
    /** The owner producer `{ fragment }` of a fragment-scoped view model. */
    @JvmStatic
    fun lazyFor(fragment: Fragment): () -> Fragment = { fragment }

    @JvmStatic
    fun lazyOf(fragment: Fragment): () -> Fragment = lazyFor(fragment)

    @JvmStatic
    fun fragmentLazy(fragment: Fragment): () -> Fragment = lazyFor(fragment)
}
