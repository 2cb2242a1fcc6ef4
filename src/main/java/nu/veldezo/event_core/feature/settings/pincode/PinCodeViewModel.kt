package nu.veldezo.event_core.feature.settings.pincode

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** The PIN page's ViewModel is the graph's settings detail page. */
typealias PinCodeViewModel = app.viewmodel2.SettingsDetailViewModel

/** Observes this event source while [owner] is active. */
fun <T> LiveData<T>.observeEvents(owner: LifecycleOwner, block: (T) -> Unit) = observe(owner) { block(it) }

/** Collects this flow while [owner] is started. */
fun <T> Flow<T>.collectWithLifecycle(owner: LifecycleOwner, block: suspend (T) -> Unit) {
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) { collect { block(it) } }
    }
}
