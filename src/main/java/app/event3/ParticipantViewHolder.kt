/*
 * Pairs one list row's ComposeView with its click callback and hands the view to the base holder.
 */
package app.event3

import androidx.compose.ui.platform.ComposeView
import recycler.ViewHolderBase as ViewHolderBaseAlias

class ParticipantViewHolder(
    val composeView: ComposeView,
    val onItemClick: LocationCallback
) : ViewHolderBaseAlias(composeView)
