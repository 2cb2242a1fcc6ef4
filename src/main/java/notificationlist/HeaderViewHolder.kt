package notificationlist

import android.widget.TextView
import recycler.ViewHolderBase

/** A section header row of the notification list. */
class HeaderViewHolder(val title: TextView) : ViewHolderBase(title)
