package recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Base of the app's list rows: a plain holder around the item view. */
open class ViewHolderBase(view: View) : RecyclerView.ViewHolder(view)
