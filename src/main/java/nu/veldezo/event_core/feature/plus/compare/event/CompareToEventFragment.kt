/*
 * Hosts a screen drawn wholly by Compose inside a fragment and declares the view models that
 * content can reach through the fragment. The favourites model is built against one separately
 * derived owner, so its store, factory and extras all come from that owner. The replay state
 * holder and the shared model use providers over this fragment directly. View models are created
 * on first read, not when the fragment is constructed.
 */
package nu.veldezo.event_core.feature.plus.compare.event

import androidx.navigation.NavArgsLazy as ArgumentsLazy
import delegates.FragmentLazies
import app.dispatch3.DispatchingSupplier
import app.click.ComposeContentLambda
import eventcompare.CompareSharedViewModel
import app.compare.event.FragmentStoreProvider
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
import favorites.FavoritesViewModel as FavouritesViewModel
import app.ranking.ReplayUiStateHolder
import K0.b_2 as ComposableContent
import composeui.ComposeViewStrategies
import kotlin.LazyThreadSafetyMode

/**
 * Needed for the cast of DispatchingSupplier to a factory-producing function in the favourites
 * model below.
 */
@Suppress("UNCHECKED_CAST")
class CompareToEventFragment : Hilt_CompareToEventFragment() {
    private val eventViewModel: FavouritesViewModel by run {
        val owner = g_2.p(LazyThreadSafetyMode.NONE, h_2(15, FragmentStoreProvider(this, 4)))
        ViewModelLazy(
            FavouritesViewModel::class,
            StoreProvider(owner, 4),
            DispatchingSupplier(this, 18, owner) as () -> ViewModelProvider.Factory,
            StoreProvider(owner, 5)
        )
    }
    /**
     * Store, factory and extras each come from a FragmentStoreProvider over this fragment rather
     * than from a derived owner.
     */
    private val replayViewModel: ReplayUiStateHolder by ViewModelLazy(
        ReplayUiStateHolder::class,
        FragmentStoreProvider(this, 0),
        FragmentStoreProvider(this, 2),
        FragmentStoreProvider(this, 1)
    )
    private val args by FragmentLazies.create(this)
    private val sharedViewModel: CompareSharedViewModel by ArgumentsLazy(
        CompareSharedViewModel::class, FragmentStoreProvider(this, 3)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        // requireContext throws IllegalStateException when the fragment is not attached, but
        // onCreateView runs only while it is attached.
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ComposeViewStrategies.fragmentStrategy)
            setContent(
                ComposableContent(
                    -1734592985, ComposeContentLambda(8, this@CompareToEventFragment), true
                )
            )
        }
    }
}
