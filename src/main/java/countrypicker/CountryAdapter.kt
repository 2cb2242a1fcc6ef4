/*
 * Builds a plain padded TextView for each country and redraws the whole list whenever the
 * selection changes. Taps are passed to the caller's onPicked; the adapter itself does not change
 * the selection.
 */
package countrypicker

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import country.data.Country

/** The countries to pick from; the [selected] one is shown in bold, a tap goes to [onPicked]. */
class CountryAdapter(
    private val countries: List<Country>,
    private val onPicked: (Country) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var selected: Country? = null
        set(value) {
            field = value
            // Every row is rebound, so bold moves from the old choice to the new one.
            notifyDataSetChanged()
        }

    override fun getItemCount() = countries.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = TextView(parent.context)
        // Converts 16 dp to pixels. At density 2.0 this gives 32 px left and right and 16 px top
        // and bottom.
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        view.setPadding(padding, padding / 2, padding, padding / 2)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val country = countries[position]
        val view = holder.itemView as TextView
        view.text = country.name
        // Countries are compared by alpha2, so a different Country object with the same code still
        // shows in bold. With no selection, no row is bold.
        view.setTypeface(null, if (country.alpha2 == selected?.alpha2) Typeface.BOLD else Typeface.NORMAL)
        // The listener is set again on every bind, so a recycled view reports the country it now
        // shows.
        view.setOnClickListener { onPicked(country) }
    }
}
