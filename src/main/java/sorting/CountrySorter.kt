package sorting

import country.data.Country
import java.text.Collator

/** Orders countries by name, as the user's language sorts them; [kind] names the list. */
class CountrySorter(val kind: Int) : Comparator<Country> {
    private val collator = Collator.getInstance()

    override fun compare(a: Country, b: Country): Int = collator.compare(a.name, b.name)
}
