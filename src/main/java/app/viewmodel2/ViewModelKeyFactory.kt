package app.viewmodel2

import androidx.lifecycle.ViewModel

/** A ViewModel without dependencies, created by the DI graph (SwitchingProvider). */
class ViewModelKeyFactory : ViewModel()
