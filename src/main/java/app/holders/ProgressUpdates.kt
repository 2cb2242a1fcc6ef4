package app.holders

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui2.launchWhenState
import kotlinx.coroutines.Job

/** Runs a tile's progress updater while [owner] is at least in [state]. */
fun launchWhenState(owner: LifecycleOwner, state: Lifecycle.State, updater: TimelineProgressUpdater): Job =
    owner.launchWhenState(state) { updater.run(this) }

fun launchWhenState(owner: LifecycleOwner, state: Lifecycle.State, updater: CardProgressUpdater): Job =
    owner.launchWhenState(state) { updater.run(this) }
