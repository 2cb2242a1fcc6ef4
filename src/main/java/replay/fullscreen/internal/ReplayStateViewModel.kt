/*
 * Holds one replay playback state, created with the value 5, and a liveState derived from that
 * same object.
 */
package replay.fullscreen.internal

import androidx.lifecycle.p0_2
import flows.ReplayStateFactory
import app.base.BaseViewModel

class ReplayStateViewModel : BaseViewModel() {
    val playbackState = ReplayStateFactory.create(5)
    val liveState = p0_2.b(playbackState)
}
