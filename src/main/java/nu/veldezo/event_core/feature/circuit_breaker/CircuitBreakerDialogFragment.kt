package nu.veldezo.event_core.feature.circuit_breaker

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.circuitbreaker.CircuitBreakerViewModel

/** The circuit-breaker dialog; its close button (ClickHandler kind 26) fires the view model's close trigger. */
class CircuitBreakerDialogFragment : DialogFragment() {
    val viewModelLazy = viewModels<CircuitBreakerViewModel>()
}
