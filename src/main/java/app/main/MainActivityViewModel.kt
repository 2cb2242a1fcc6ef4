package app.main

import androidx.lifecycle.ViewModelProvider
import nu.veldezo.event_core.feature.main.MainActivity

/** The activity's StartupViewModel, from its default factory; the same instance across rotations. */
val MainActivity.viewModel: StartupViewModel get() = ViewModelProvider(this)[StartupViewModel::class.java]
