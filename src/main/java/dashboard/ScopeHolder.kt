package dashboard

import androidx.compose.runtime.MutableState

/** The blinking indicator's shown/hidden state. */
typealias ScopeHolder = MutableState<Boolean>
