package E4

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import C0.call
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow

/** R8-merged holder: [t] the app's default shared preferences; [m] collects a flow's events in a composition. */
object n_2 {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun t(context: Context): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Hands each value of [flow] to [onEvent] (a suspend block of scope and value) while [owner]
     * (the composition's lifecycle owner when null) is at least [minState] (STARTED when null);
     * restarts when [keys] change.
     */
    @JvmStatic
    fun m(flow: Flow<*>, keys: Array<Any?>, owner: LifecycleOwner?, minState: Lifecycle.State?, onEvent: Function3<Any?, Any?, Any?, Any?>, composer: Composer, changed: Int) = composer.call {
        val lifecycleOwner = owner ?: LocalLifecycleOwner.current
        LaunchedEffect(flow, lifecycleOwner, *keys) {
            lifecycleOwner.repeatOnLifecycle(minState ?: Lifecycle.State.STARTED) {
                flow.collect { value -> suspendCoroutineUninterceptedOrReturn<Any?> { onEvent(this, value, it) } }
            }
        }
    }
}
