package app.ranking

import androidx.lifecycle.ViewModel
import app.utils.timing.TimeSource

/** The replay screen's UI state, on its time source. Created by the DI graph (SwitchingProvider). */
class ReplayUiStateHolder(
    val timeSource: TimeSource,
) : ViewModel()
