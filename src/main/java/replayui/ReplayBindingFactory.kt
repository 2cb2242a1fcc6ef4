/*
 * Binds the race replay view as a reusable function object.
 */
package replayui

import android.view.View
import databinding.FragmentRaceReplayBinding

/** Binds the race replay screen's view (fragment_race_replay). */
class ReplayBindingFactory : (View) -> FragmentRaceReplayBinding {
    /**
     * Only binds views already inflated from this layout.
     */
    override fun invoke(view: View) = FragmentRaceReplayBinding.bind(view)

    companion object {
        // A single shared instance, exposed as a static field to Java callers.
        @JvmField
        val INSTANCE = ReplayBindingFactory()
    }
}
