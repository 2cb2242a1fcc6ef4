/*
 * Each call returns one object chosen by index: the host activity's view-model store (0), creation
 * extras (1) or default factory (2), the fragment's arguments (3), or the fragment itself for any
 * other index, cast to T.
 */
package app.compare.event

import kotlin.jvm.internal.Lambda
import nu.veldezo.event_core.feature.plus.compare.event.CompareToEventFragment

class FragmentStoreProvider<T>(val fragment: CompareToEventFragment, val index: Int) : Lambda<T>(0), Function0<T> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        return (when (index) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            // Missing arguments throw rather than give null.
            3 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            else -> fragment
        }) as T
    }
}
