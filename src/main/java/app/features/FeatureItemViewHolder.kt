package app.features

import android.view.View
import nu.veldezo.event_core.global.Feature
import recycler.ViewHolderBase

/** A row of the features list; a tap hands the row's position and feature to [onClick]. */
class FeatureItemViewHolder(view: View, val onClick: (Int, Feature) -> Unit) : ViewHolderBase(view) {
    fun onItemClick(position: Int, feature: Feature) = onClick(position, feature)
}
