package app.circuitbreaker

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The circuit-breaker dialog's state: [closeTrigger] fires when the dialog is to close. */
class CircuitBreakerViewModel : ViewModel() {
    val closeTrigger = MutableLiveData<Unit>()
}
