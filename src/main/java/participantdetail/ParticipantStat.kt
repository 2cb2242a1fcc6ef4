package participantdetail

import androidx.annotation.StringRes

/** One cell of the detail sheet's statistics grid: what it is and its value. */
data class ParticipantStat(@StringRes val label: Int, val value: String)
