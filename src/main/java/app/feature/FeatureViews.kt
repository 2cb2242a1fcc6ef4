/*
 * An extension applies the features package's unlock to a view, passing every argument on
 * unchanged.
 */
package app.feature

import android.view.View
import features.unlock
import nu.veldezo.event_core.global.Feature

fun View.applyForFeature(features: Array<Feature>, hideWhenDisabled: Boolean, onEnabled: () -> Unit) =
    unlock(features, hideWhenDisabled, onEnabled)
