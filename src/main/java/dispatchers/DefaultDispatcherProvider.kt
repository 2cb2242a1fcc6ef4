package dispatchers

import androidx.lifecycle.ViewModel

/** A ViewModel without dependencies, created by the DI graph (SwitchingProvider). */
class DefaultDispatcherProvider : ViewModel()
