package sf

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.RecyclerView
import android.widget.ProgressBar
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.program.ProgramBottomSheetFragment

/**
 * The sheet's callbacks: [kind] 0 is a tapped race (handed to the opener as the "program_race"
 * result, and the sheet closes), 1 a new [ProgramUiState] shown in the sheet.
 */
class ProgramCallback(private val fragment: ProgramBottomSheetFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val race = value as Race
                fragment.setFragmentResult("program_race", bundleOf("raceId" to race.id))
                fragment.dismiss()
            }
            else -> {
                val state = value as ProgramUiState
                val view = fragment.view ?: return
                val list = view.findViewById<RecyclerView>(R.id.recycler_view)
                view.findViewById<ProgressBar>(R.id.progress_bar).isVisible = state is ProgramUiState.Loading
                list.isVisible = state is ProgramUiState.Success
                if (state is ProgramUiState.Success) (list.adapter as ProgramAdapter).submitList(state.races)
            }
        }
    }
}
