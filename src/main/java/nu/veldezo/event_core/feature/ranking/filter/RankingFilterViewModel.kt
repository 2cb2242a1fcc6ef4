/*
 * Holds the form's filter map, seeded from preferences, where the filters are stored as a JSON
 * object of string values. save writes the map back, storedFilters reads it, and rankingFilter
 * turns the stored map into a RankingFilter for one race. rankingFilter reads preferences rather
 * than the form, so a ranking request sees only saved filters and never unsaved edits.
 */
package nu.veldezo.event_core.feature.ranking.filter

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.V_2
import androidx.lifecycle.ViewModel
import app.prefs.Preferences
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.FilterOption
import nu.veldezo.event_core.data.model.FilterType
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.data.model.RankingFilter
import nu.veldezo.shared.data.model.Gender
import org.json.JSONObject

/** The ranking filter form: the values chosen by filter key, starting from the stored ranking filters. */
class RankingFilterViewModel : ViewModel() {
    /**
     * Seeded once, when the view model is created; a null value stands for an empty form.
     */
    val filters = MutableLiveData<Map<String, String>?>(storedFilters())

    /** Posted by the reset dialog: the form empties. */
    val resetFilters = V_2<Unit>()

    /** Keeps the chosen filters for the ranking (none chosen clears them). */
    fun save() {
        // For example, a map of category to "U20" is stored as {"category":"U20"}. A null or empty
        // map stores null, so no filters are kept.
        val chosen = filters.value.orEmpty()
        Preferences.setRankingFilters(if (chosen.isEmpty()) null else JSONObject(chosen).toString())
    }

    companion object {
        /**
         * These keys are shared by the stored JSON, the form rows and rankingFilter; renaming one
         * loses the values saved under the old name.
         */
        const val KEY_GENDER = "gender"
        const val KEY_CATEGORY = "category"
        const val KEY_FINISHED = "finished"

        /** The form's rows: gender (a choice), category (typed) and a finished-only toggle. */
        fun options(context: Context) = listOf(
            FilterOption(
                KEY_GENDER, context.getString(R.string.act9_filter_gender), type = FilterType.TEXT_PICKER,
                label = context.getString(R.string.act9_filter_gender), hint = context.getString(R.string.act9_filter_gender_hint),
                options = listOf(
                    Gender.MALE to R.string.act9_filter_male, Gender.FEMALE to R.string.act9_filter_female, Gender.OTHER to R.string.act9_filter_other,
                ).map { (gender, label) -> FilterOption(gender.key, context.getString(label), gender.key, label = context.getString(label)) },
            ),
            FilterOption(
                KEY_CATEGORY, context.getString(R.string.act9_filter_category), type = FilterType.TEXT_INPUT,
                label = context.getString(R.string.act9_filter_category), hint = context.getString(R.string.act9_filter_category_hint),
            ),
            FilterOption(KEY_FINISHED, context.getString(R.string.act9_filter_finished), type = FilterType.TOGGLE, label = context.getString(R.string.act9_filter_finished)),
        )

        fun storedFilters(): Map<String, String> {
            // Nothing stored gives an empty map. Otherwise every key of the stored object is read
            // back as a string.
            val json = JSONObject(Preferences.rankingFilters() ?: return emptyMap())
            return json.keys().asSequence().associateWith { json.getString(it) }
        }

        /** The ranking request of race [raceId] with the stored filters. */
        fun rankingFilter(raceId: Long): RankingFilter {
            // Example: with stored {"category":"  ","finished":"true"}, category is blank and
            // becomes null, states is FINISHED only, and gender is Gender.fromKey(null). Any
            // finished value other than exactly "true" leaves states null.
            val stored = storedFilters()
            return RankingFilter(
                raceId = raceId,
                gender = Gender.fromKey(stored[KEY_GENDER]),
                category = stored[KEY_CATEGORY]?.ifBlank { null },
                states = if (stored[KEY_FINISHED] == "true") listOf(ParticipantState.FINISHED) else null,
            )
        }
    }
}
