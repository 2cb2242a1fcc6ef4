package app.ui5

import androidx.annotation.StringRes
import nu.veldezo.event_core.R

/** Which time a participant row shows: the race time, or the alternative (net) time. */
enum class TimingMode(@StringRes val labelRes: Int) {
    DEFAULT(R.string.timing_mode_default),
    ALT(R.string.timing_mode_alt),
}

/** The row kinds, named by the timing mode they show. */
typealias ParticipantRowKind = TimingMode
