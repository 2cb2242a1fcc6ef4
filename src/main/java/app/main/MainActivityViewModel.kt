package app.main

import androidx.lifecycle.ViewModelProvider
import app.ranking.ReplayUiStateHolder
import nu.veldezo.event_core.feature.main.MainActivity

/** The activity's StartupViewModel, from its default factory; the same instance across rotations. */
val MainActivity.viewModel: StartupViewModel get() = ViewModelProvider(this)[StartupViewModel::class.java]

/** The replay's UI state, shared by the activity's screens. */
val MainActivity.replayUiState: Lazy<ReplayUiStateHolder> get() = lazy { ViewModelProvider(this)[ReplayUiStateHolder::class.java] }
