package app.dashboard

import nu.veldezo.event_core.data.remote.response.ForecastDay

/** Keys of the Explore lists' items: kind 0 keys a forecast day by its date. */
class ItemKeyFunction(val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = (item as ForecastDay).date.toString()
}
