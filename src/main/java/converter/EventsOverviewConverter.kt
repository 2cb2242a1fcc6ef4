package converter

import com.squareup.moshi.Moshi
import nu.veldezo.event_core.data.model.EventsOverview
import nu.veldezo.event_core.data.model.Shortcut
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Converter

/**
 * Reads an object the event backend sends as {"data":{…}}: kind 0 the explore page's
 * [EventsOverview], kind 1 a [Shortcut]. A body without "data" is read as the object itself.
 */
class EventsOverviewConverter(val moshi: Moshi, val kind: Int) : Converter<ResponseBody, Any?> {
    override fun convert(value: ResponseBody): Any? {
        val json = JSONObject(value.string())
        val data = json.optJSONObject("data") ?: json
        val type = if (kind == 0) EventsOverview::class.java else Shortcut::class.java
        return moshi.adapter(type).fromJson(data.toString())
    }
}
