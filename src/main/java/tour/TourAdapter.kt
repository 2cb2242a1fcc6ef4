/*
 * Shows the tour pages in a RecyclerView, each page built in code as a vertical column holding an
 * illustration, a title and a subtitle. onCreateViewHolder builds the views once and keeps them in
 * a PageHolder, so onBindViewHolder only has to fill them from the TourItem at that position by
 * resource id. The page count follows the items list, which is filled from outside the adapter.
 */
package tour

import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.feature.profile.tour.TourItem

/** The pages of the signed-out profile's tour: an illustration with its title and subtitle. */
class TourAdapter : RecyclerView.Adapter<TourAdapter.PageHolder>() {

    /**
     * Changed directly by its owner; nothing here calls a notify method, so the adapter only
     * redraws once it is told the list changed.
     */
    val items = mutableListOf<TourItem>()

    class PageHolder(val layout: LinearLayout, val image: ImageView, val title: TextView, val subtitle: TextView) :
        RecyclerView.ViewHolder(layout)

    /**
     * The page fills its parent, and the column is centred horizontally; views are added in the
     * order image, title, subtitle.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val context = parent.context
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        val image = ImageView(context)
        val title = TextView(context).apply { gravity = Gravity.CENTER }
        val subtitle = TextView(context).apply { gravity = Gravity.CENTER }
        layout.addView(image)
        layout.addView(title)
        layout.addView(subtitle)
        return PageHolder(layout, image, title, subtitle)
    }

    /**
     * The position must be within items; each TourItem supplies resource ids, not text or
     * drawables.
     */
    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val item = items[position]
        holder.image.setImageResource(item.getImageRes())
        holder.title.setText(item.getTitleRes())
        holder.subtitle.setText(item.getSubtitleRes())
    }

    override fun getItemCount() = items.size
}
