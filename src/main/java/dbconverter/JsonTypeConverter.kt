/*
 * Room calls these converters in pairs to turn each supported type into a JSON string column and
 * back, using adapters built once from the injected Moshi. Because of @ProvidedTypeConverter, the
 * database builder must be given an instance, since Room won't create one.
 */
package dbconverter

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.Duration
import java.time.LocalDate
import java.time.ZonedDateTime

/** Room columns for date/time values and plain lists, written with the shared Moshi's adapters. */
@ProvidedTypeConverter
class JsonTypeConverter(private val moshi: Moshi) {
    /**
     * Moshi throws here at construction if no adapter is registered for a type, which is the case
     * for java.time classes unless custom adapters were added.
     */
    private val zoned = moshi.adapter(ZonedDateTime::class.java)
    private val date = moshi.adapter(LocalDate::class.java)
    private val duration = moshi.adapter(Duration::class.java)
    /**
     * Types.newParameterizedType keeps the element type at runtime, which erasure would otherwise
     * lose.
     */
    private val strings = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java))
    private val anys = moshi.adapter<List<Any?>>(Types.newParameterizedType(List::class.java, Any::class.java))

    /**
     * A null value stays a SQL NULL in both directions rather than the JSON text null.
     */
    @TypeConverter fun fromZoned(value: ZonedDateTime?): String? = value?.let(zoned::toJson)
    @TypeConverter fun toZoned(value: String?): ZonedDateTime? = value?.let(zoned::fromJson)
    @TypeConverter fun fromDate(value: LocalDate?): String? = value?.let(date::toJson)
    @TypeConverter fun toDate(value: String?): LocalDate? = value?.let(date::fromJson)
    @TypeConverter fun fromDuration(value: Duration?): String? = value?.let(duration::toJson)
    @TypeConverter fun toDuration(value: String?): Duration? = value?.let(duration::fromJson)
    @TypeConverter fun fromStrings(value: List<String>?): String? = value?.let(strings::toJson)
    @TypeConverter fun toStrings(value: String?): List<String>? = value?.let(strings::fromJson)
    @TypeConverter fun fromAnys(value: List<Any?>?): String? = value?.let(anys::toJson)
    @TypeConverter fun toAnys(value: String?): List<Any?>? = value?.let(anys::fromJson)
}
