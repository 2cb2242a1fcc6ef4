package app.click

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of the events overview's country list; a tap hands the row's country to [onCountryClick]. */
class CountryCountViewHolder(view: View, val onCountryClick: (String) -> Unit) : RecyclerView.ViewHolder(view)
