package inject

import dagger.internal.DoubleCheck
import javax.inject.Provider

/** Provider helpers of the hand-wired graphs. */
object Providers {
    /** The provider's value is made once, on first use, and kept. */
    @JvmStatic
    fun memoize(provider: Provider<*>): Provider<Any?> = DoubleCheck.provider(provider as Provider<Any?>)
}
