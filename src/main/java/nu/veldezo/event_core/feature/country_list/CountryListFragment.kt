/*
 * Shows country names in a plain RecyclerView. The names are read from World once per view,
 * filtered and sorted, and an inline adapter binds each one to a stock one-line row.
 */
package nu.veldezo.event_core.feature.country_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import nl.darkbyte.country_data.World
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentCountryListBinding

/** The list of countries (by name, without the "xx" world entry); [binding]'s header takes the top inset. */
class CountryListFragment : BaseFragment(R.layout.fragment_country_list) {

    /**
     * Set in onViewCreated; reading it any earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentCountryListBinding
        private set

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentCountryListBinding.bind(view)
        // sorted() uses String's natural order, which is case-sensitive and does not follow the
        // locale.
        val names = World.getCountries().filter { it.alpha2 != "xx" }.map { it.name }.sorted()
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = names.size
            // The root of simple_list_item_1 is a TextView, and the cast in onBindViewHolder
            // relies on that.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
            ) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = names[position]
            }
        }
    }
}
