/*
 * Reshapes the backend's JSON with org.json into the field layout the Moshi adapters expect, then
 * lets Moshi build the model. The body is read to a string once, and kind decides which path
 * handles it.
 */
package converter

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import nu.veldezo.event_core.data.model.Shortcut
import nu.veldezo.event_core.data.model.Timeline
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Converter

/**
 * Kind 1 reads a [Timeline] page, {"meta":{"pagination":…},"header":[…],"updates":[…]}, into
 * Timeline(header, items = updates, pagination); kind 0 reads a list of [Shortcut]s sent as
 * {"data":[…]} (or a bare array).
 */
class TimelineConverter(val moshi: Moshi, val kind: Int) : Converter<ResponseBody, Any?> {
    override fun convert(value: ResponseBody): Any? {
        // A ResponseBody can be consumed only once, so the text is kept and reused by both paths.
        val text = value.string()
        if (kind == 0) {
            // Leading whitespace is skipped before looking for "[". An object without a "data"
            // array gives an empty list, not null.
            val items = if (text.trimStart().startsWith("[")) JSONArray(text) else JSONObject(text).optJSONArray("data") ?: JSONArray()
            return moshi.adapter<List<Shortcut>>(Types.newParameterizedType(List::class.java, Shortcut::class.java))
                .fromJson(items.toString())
        }
        val json = JSONObject(text)
        val timeline = JSONObject()
        // pagination is copied only when both meta and its pagination object are present.
        // Otherwise the key stays absent.
        json.optJSONObject("meta")?.optJSONObject("pagination")?.let { timeline.put("pagination", it) }
        timeline.put("header", json.optJSONArray("header") ?: JSONArray())
        // "updates" is preferred, then "items". Without either, items is an empty array.
        timeline.put("items", json.optJSONArray("updates") ?: json.optJSONArray("items") ?: JSONArray())
        return moshi.adapter(Timeline::class.java).fromJson(timeline.toString())
    }
}
