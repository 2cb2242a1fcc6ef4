/*
 * Holds a ComposeView as a list row together with the close-info tap callback.
 */
package app.holders

import androidx.compose.ui.platform.ComposeView
import recycler.ViewHolderBase

class CloseInfoViewHolder(
    val composeView: ComposeView,
    val onGetCloseInfoClicked: () -> Unit,
) : ViewHolderBase(composeView)
