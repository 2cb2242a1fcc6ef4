/*
 * Zero-argument supplier whose type picks what it returns for the fragment. Types 0 to 2 return
 * the host activity's ViewModelStore, default creation extras or default factory. Type 3 returns
 * the fragment's arguments, and any other value returns the fragment itself.
 */
package eventdetail

import androidx.fragment.app.FragmentActivity

import kotlin.jvm.internal.Lambda

import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment

class EventDetailLazyProvider(val fragment: EventDetailBottomSheetFragment, val type: Int) : Lambda<Any>(0),
    () -> Any {
    override fun invoke(): Any {
        when (type) {
            0 -> {
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so types 0 to 2 must be called only while it is attached.
                val owner: FragmentActivity = fragment.requireActivity()
                return owner.viewModelStore
            }
            1 -> {
                val owner: FragmentActivity = fragment.requireActivity()
                return owner.defaultViewModelCreationExtras
            }
            2 -> {
                val owner: FragmentActivity = fragment.requireActivity()
                return owner.defaultViewModelProviderFactory
            }
            3 -> {
                val arguments = fragment.arguments
                // With no arguments set, type 3 fails with a message that names the fragment.
                if (arguments == null) {
                    throw IllegalStateException("Fragment " + fragment + " has null arguments")
                }
                return arguments
            }
            else -> {
                // Any value other than 0 to 3 lands here, negative values included.
                return fragment
            }
        }
    }
}
