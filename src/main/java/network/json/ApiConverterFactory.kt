/*
 * Supplies Retrofit body converters chosen by kind. Kind 0 converts only responses whose raw type
 * is PagedCollection, kind 1 picks a converter for each event model raw type, and any other kind,
 * as built by create, makes Moshi converters for every type using only the JsonQualifier
 * annotations present. A null return tells Retrofit to ask the next registered factory, so kinds 0
 * and 1 leave other types, and all request bodies, to later factories.
 */
package network.json

import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import converter.EventsOverviewConverter
import converter.TimelineConverter
import nu.veldezo.event_core.data.model.EventsOverview
import nu.veldezo.event_core.data.model.RankingPagedCollection
import nu.veldezo.event_core.data.model.Shortcut
import nu.veldezo.event_core.data.model.Timeline
import nu.veldezo.shared.data.model.PagedCollection
import retrofit2.Converter
import retrofit2.Retrofit
import xi.MoshiRequestBodyConverter
import xi.MoshiResponseBodyConverter
import java.lang.reflect.Type
import java.util.Collections

/**
 * Retrofit converter factory: kind 0 converts [PagedCollection] responses, kind 1 the event models
 * and kind 2 converts with Moshi, keeping [JsonQualifier] annotations
 */
class ApiConverterFactory(val moshi: Moshi, val kind: Int) : Converter.Factory() {

    /**
     * Defaults to kind 0, the PagedCollection-only converter.
     */
    constructor(moshi: Moshi) : this(moshi, 0)

    override fun requestBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, okhttp3.RequestBody>? = when (kind) {
        2 -> {
            // Only qualifier annotations are passed on, so Moshi selects the adapter by qualifiers
            // such as Enveloped alone.
            val filteredAnnotations = filterQualifiers(annotations)
            val adapter = moshi.adapter<Any>(type, filteredAnnotations, null)
            MoshiRequestBodyConverter(adapter)
        }

        else -> super.requestBodyConverter(type, annotations, methodAnnotations, retrofit)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<okhttp3.ResponseBody, *>? = when (kind) {
        // Comparing raw types ignores type arguments, so PagedCollection<Event> matches and the
        // full type is handed on for parsing the items.
        0 -> if (Types.getRawType(type) == PagedCollection::class.java) PaginatedResponseConverter(type, moshi) else null

        1 -> {
            val rawType = Types.getRawType(type)
            when {
                rawType == Timeline::class.java -> TimelineConverter(moshi, 1)
                rawType == EventsOverview::class.java -> EventsOverviewConverter(moshi, 0)
                rawType == Shortcut::class.java -> EventsOverviewConverter(moshi, 1)
                // Passing the arguments in (moshi, type) order selects the converter's ranking
                // kind.
                rawType == RankingPagedCollection::class.java -> PaginatedResponseConverter(moshi, type)
                // A List matches only when its element type is exactly Shortcut; a List of any
                // other type returns null.
                rawType == List::class.java &&
                    Types.collectionElementType(type, rawType) == Shortcut::class.java -> TimelineConverter(moshi, 0)
                else -> null
            }
        }

        else -> {
            val filteredAnnotations = filterQualifiers(annotations)
            val adapter = moshi.adapter<Any>(type, filteredAnnotations, null)
            MoshiResponseBodyConverter(adapter)
        }
    }

    companion object {
        @JvmStatic
        fun create(moshi: Moshi?): ApiConverterFactory {
            // The parameter is nullable, so a null from a caller is rejected here with an explicit
            // message.
            if (moshi == null) throw NullPointerException("moshi == null")
            return ApiConverterFactory(moshi, 2)
        }

        @JvmStatic
        fun filterQualifiers(annotations: Array<Annotation>): Set<Annotation> {
            var result: MutableSet<Annotation>? = null
            for (annotation in annotations) {
                if (annotation.annotationClass.java.isAnnotationPresent(JsonQualifier::class.java)) {
                    if (result == null) result = LinkedHashSet()
                    result.add(annotation)
                }
            }
            return if (result != null) Collections.unmodifiableSet(result) else emptySet()
        }
    }
}
