/*
 * Holds a ComposeView as the row's root, together with the callback for activating the newsletter.
 */
package app.click

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import callbacks.ActivateNewsletterAction

class NewsletterViewHolder(
    val composeView: ComposeView,
    val onActivateNewsletter: ActivateNewsletterAction
) : RecyclerView.ViewHolder(composeView)
