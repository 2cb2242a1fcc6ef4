package results

/** The user's finish time, as shown. */
data class FinishTimeData(val finishTime: String)
