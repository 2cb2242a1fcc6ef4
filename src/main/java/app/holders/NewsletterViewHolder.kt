/*
 * Holds a ComposeView as a list row together with the newsletter activation callback.
 */
package app.holders

import androidx.compose.ui.platform.ComposeView
import recycler.ViewHolderBase

class NewsletterViewHolder(
    val composeView: ComposeView,
    val onActivateNewsletter: () -> Unit,
) : ViewHolderBase(composeView)
