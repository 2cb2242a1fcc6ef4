/*
 * Reshapes a paged JSON body before Moshi parses it as type. The body needs two or more top-level
 * fields with "meta" first: the second field's array becomes "items", meta.pagination becomes
 * "pagination", and kind 1 also builds "ranking_meta" from the linked participant fields. Any
 * other body yields null. The constructor's parameter order fixes the kind: (type, moshi) gives 0,
 * (moshi, type) gives 1.
 */
package network.json

import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Converter
import java.lang.reflect.Type

/**
 * Converts paginated responses whose first field is "meta" to PagedCollection (kind 0)
 * or RankingPagedCollection (kind 1)
 */
class PaginatedResponseConverter : Converter<ResponseBody, Any?> {
    val kind: Int
    val moshi: Moshi
    val type: Type

    constructor(type: Type, moshi: Moshi) {
        kind = 0
        this.type = type
        this.moshi = moshi
    }

    constructor(moshi: Moshi, type: Type) {
        kind = 1
        this.type = type
        this.moshi = moshi
    }

    override fun convert(value: ResponseBody): Any? {
        val json = JSONObject(value.string())
        var obj: Any? = null

        val fields = json.names()
        // Relies on names() listing fields in document order; for {"meta": {...}, "events": [...]}
        // the items come from "events", while a body with only "meta" returns null.
        if (fields != null && fields.length() > 1) {
            val meta = fields.getString(0)
            if (meta == "meta") {
                when (kind) {
                    0 -> {
                        val adjustedJson = JSONObject()
                        // When meta is not an object, the null put below removes the key, so
                        // "pagination" is absent from the rebuilt JSON.
                        val metaPagination = if (json.get("meta") is JSONObject) {
                            json.getJSONObject("meta").getJSONObject("pagination")
                        } else {
                            null
                        }
                        adjustedJson.put("pagination", metaPagination)

                        // The second field may have any name but must hold an array, or
                        // getJSONArray throws.
                        val items = fields.getString(1)
                        adjustedJson.put("items", json.getJSONArray(items))

                        val type = type

                        // The rebuilt object is turned back into text and parsed with no
                        // annotations.
                        return moshi.adapter<Any>(type, Util.NO_ANNOTATIONS, null)
                            .fromJson(adjustedJson.toString())
                    }

                    else -> {
                        val rankingMeta = JSONObject()
                        val adjustedJson = JSONObject()
                        val metaJson = json.get("meta")
                        if (metaJson is JSONObject) {
                            adjustedJson.put("pagination", metaJson.getJSONObject("pagination"))
                            // isNull is true for both missing and JSON-null fields, so those are
                            // left out, while "ranking_meta" itself is always written, possibly
                            // empty.
                            if (!metaJson.isNull("linked_participant")) {
                                rankingMeta.put("linked_participant", metaJson.get("linked_participant"))
                            }
                            if (!metaJson.isNull("linked_participant_link")) {
                                rankingMeta.put("linked_participant_link", metaJson.getString("linked_participant_link"))
                            }
                        }
                        adjustedJson.put("ranking_meta", rankingMeta)

                        val items = fields.getString(1)
                        adjustedJson.put("items", json.getJSONArray(items))

                        return moshi.adapter<Any>(type, Util.NO_ANNOTATIONS, null).nullSafe()
                            .fromJson(adjustedJson.toString())
                    }
                }
            }
        }
        return obj
    }
}
