package model

/** Which item of a forecast list is selected (null: none). */
data class ForecastListState(val selected: Any? = null)
