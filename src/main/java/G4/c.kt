/*
 * Turns a LiveData or a StateFlow into Compose State in the running composition; both entry points
 * share one path that picks the adapter by the source's runtime type.
 */
package G4

import C0.call
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.StateFlow

/** Static holder: [l] and [j] a StateFlow's or LiveData's value as Compose state (collectAsState / observeAsState). */
object c {
    @JvmStatic
    fun l(source: Any, composer: Composer): State<Any?> = observe(source, composer)

    @JvmStatic
    fun j(source: Any, composer: Composer): State<Any?> = observe(source, composer)

    @Suppress("UNCHECKED_CAST")
    private fun observe(source: Any, composer: Composer): State<Any?> = composer.call {
        // Any source that is not LiveData is cast to StateFlow, so any other type throws
        // ClassCastException here.
        if (source is LiveData<*>) (source as LiveData<Any?>).observeAsState() else (source as StateFlow<Any?>).collectAsState()
    }
}
