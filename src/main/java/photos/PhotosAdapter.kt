/*
 * Shows photo URLs as fixed square image tiles, with Coil loading each URL when a row is bound.
 */
package photos

import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import coil.load
import diffing.ItemDiffCallback
import recycler.ListAdapterBase
import recycler.ViewHolderBase

/** A row of photos loaded from their URLs; [crop] fills each tile, otherwise the whole photo shows. */
class PhotosAdapter(private val fragment: Fragment, private val crop: Boolean) :
    ListAdapterBase<String>(ItemDiffCallback(4)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        // 160 dp in pixels, truncated; at density 2.0 each tile is 320 by 320.
        val size = (parent.resources.displayMetrics.density * 160).toInt()
        // requireContext throws if the fragment is no longer attached when a holder is created.
        val image = ImageView(fragment.requireContext()).apply {
            layoutParams = RecyclerView.LayoutParams(size, size)
            scaleType = if (crop) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER
        }
        return ViewHolderBase(image)
    }

    /**
     * The cast holds because every holder comes from onCreateViewHolder, which wraps an ImageView.
     */
    override fun onBindViewHolder(holder: ViewHolderBase, position: Int) {
        (holder.itemView as ImageView).load(getItem(position))
    }
}
