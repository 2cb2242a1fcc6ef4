package features

import android.view.View
import androidx.core.view.isVisible
import nu.veldezo.event_core.global.Feature

private fun Array<Feature>.allEnabled() = all { it.isEnabled() }

/** Runs [onEnabled] when all [features] are on for the current event; else hides the view if [hideWhenDisabled]. */
fun View.unlock(features: Array<Feature>, hideWhenDisabled: Boolean, onEnabled: () -> Unit) {
    if (features.allEnabled()) onEnabled() else if (hideWhenDisabled) isVisible = false
}

/** Tells [onState] whether all [features] are on; with [hideWhenDisabled] the view is hidden when they are not. */
fun bindFeatureVisibility(view: View, features: Array<Feature>, hideWhenDisabled: Boolean, onState: (Boolean) -> Unit) {
    val enabled = features.allEnabled()
    if (!enabled && hideWhenDisabled) view.isVisible = false
    onState(enabled)
}

/** A click runs [onClick] while all [features] are on; with [hideWhenDisabled] the view is hidden when they are not. */
fun View.onPermissionsGranted(features: Array<Feature>, hideWhenDisabled: Boolean, onClick: () -> Unit) {
    if (!features.allEnabled() && hideWhenDisabled) isVisible = false
    setOnClickListener { if (features.allEnabled()) onClick() }
}

fun View.setupFeature(features: Array<Feature>, hideWhenDisabled: Boolean, onClick: () -> Unit) =
    onPermissionsGranted(features, hideWhenDisabled, onClick)
