package detail

import C0.call
import K0.b_2
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import nu.veldezo.event_core.R

/** The detail sheet's fixed composable pieces. */
object DetailSingletons {
    /** The participant card's button text. */
    @JvmStatic
    val buttonContent: b_2 = b_2.create(-1417542417, false) { _: Any?, composer: Any?, _: Any? ->
        (composer as Composer).call { Text(stringResource(R.string.participant_detail_button)) }
    }
}
