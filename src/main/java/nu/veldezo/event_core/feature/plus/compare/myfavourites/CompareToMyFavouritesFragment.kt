/*
 * Hosts a screen drawn wholly by Compose inside a fragment and declares the view models that
 * content can reach through the fragment. The favourites model is built against one separately
 * derived owner that supplies its store, factory and extras. The replay state holder takes all
 * three from FavouritesStoreProvider over this fragment. The shared model, a
 * FavouritesSharedViewModel, comes through NavArgsLazy. View models are created on first read.
 */
package nu.veldezo.event_core.feature.plus.compare.myfavourites

import androidx.navigation.NavArgsLazy as ArgumentsLazy
import delegates.FragmentLazies
import app.dispatch3.DispatchingSupplier
import app.click.ComposeContentLambda
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.impl.utils.executor.g_2
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.h_2
import providers.StoreProvider
import favourites.FavouritesStoreProvider
import favorites.FavoritesViewModel as FavouritesViewModel
import app.ranking.ReplayUiStateHolder
import favourites.FavouritesSharedViewModel
import K0.b_2 as ComposableContent
import composeui.ComposeViewStrategies
import kotlin.LazyThreadSafetyMode

/**
 * Needed for the cast of DispatchingSupplier to a factory-producing function in the favourites
 * model below.
 */
@Suppress("UNCHECKED_CAST")
class CompareToMyFavouritesFragment : Hilt_CompareToMyFavouritesFragment() {
    private val favouritesViewModel: FavouritesViewModel by run {
        val owner = g_2.p(LazyThreadSafetyMode.NONE, h_2(18, FavouritesStoreProvider(this, 4)))
        ViewModelLazy(
            FavouritesViewModel::class,
            StoreProvider(owner, 10),
            DispatchingSupplier(this, 19, owner) as () -> ViewModelProvider.Factory,
            StoreProvider(owner, 11)
        )
    }
    /**
     * Unlike the favourites model, no derived owner is used here; each of the three providers
     * wraps this fragment.
     */
    private val replayViewModel: ReplayUiStateHolder by ViewModelLazy(
        ReplayUiStateHolder::class,
        FavouritesStoreProvider(this, 0),
        FavouritesStoreProvider(this, 2),
        FavouritesStoreProvider(this, 1)
    )
    private val args by FragmentLazies.create(this)
    private val sharedViewModel: FavouritesSharedViewModel by ArgumentsLazy(
        FavouritesSharedViewModel::class, FavouritesStoreProvider(this, 3)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        // The view's content is set once here and is recreated together with the view.
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ComposeViewStrategies.fragmentStrategy)
            setContent(
                ComposableContent(
                    1827644581, ComposeContentLambda(10, this@CompareToMyFavouritesFragment), true
                )
            )
        }
    }
}
