package nu.veldezo.event_core.feature.participant_detail.after

import androidx.annotation.StringRes
import nu.veldezo.event_core.R
import nu.veldezo.event_core.util.AppColors

/** How the sheet's header button reads. */
class ButtonStyle(@StringRes val buttonTextRes: Int)

/** The header button of the detail sheet's "after the race" part: a chevron to the full result. */
internal val AppColors.buttonStyle: ButtonStyle get() = ButtonStyle(R.string.participant_detail_more)
