/*
 * By index, hands out the hosting activity's view-model store (0), creation extras (1) and factory
 * (2), the fragment's arguments (3), or else the fragment itself.
 */
package favourites

import nu.veldezo.event_core.feature.plus.compare.myfavourites.CompareToMyFavouritesFragment

class FavouritesStoreProvider<T>(val fragment: CompareToMyFavouritesFragment, val index: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (index) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        // Null arguments throw here instead of reaching the unchecked cast.
        3 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        else -> fragment
    } as T
}
