/*
 * Moshi adapter for DaytimeForecast. fromJson matches each key against options and decodes its
 * value, with the adapter for that slot's type, into a 14-slot array; it then rejects any empty
 * slot and builds the object. A name's position in options, in NAMES and in the fromJson type
 * switch must agree, so adding or reordering a property means changing all three together. toJson
 * writes the same keys in the same order.
 */
package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import nu.veldezo.event_core.data.model.WeatherCondition

/** Reads and writes DaytimeForecast. All fourteen properties are required on read. */
class DaytimeForecastJsonAdapter(moshi: Moshi) : JsonAdapter<DaytimeForecast>() {
    /**
     * Kept in the same order as NAMES; selectName returns a position in this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cloudCover", "conditionCode",
        "forecastEnd", "forecastStart", "humidity", "precipitationAmount", "precipitationChance",
        "precipitationType", "temperatureMax", "temperatureMin", "windDirection", "windGustSpeedMax",
        "windSpeed", "windSpeedMax")

    /**
     * One adapter per value type, shared by every property of that type.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "cloudCover")
    private val conditionCodeAdapter: JsonAdapter<WeatherCondition> =
        moshi.adapter(WeatherCondition::class.java, emptySet(), "conditionCode")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "forecastEnd")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "windDirection")

    override fun fromJson(reader: JsonReader): DaytimeForecast {
        // Slot i holds the value of NAMES[i], and null means the key has not been seen yet.
        val values = arrayOfNulls<Any>(14)
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            // Unknown keys are skipped, name and value alike, so extra fields in the payload are
            // ignored.
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }
            val name = NAMES[index]
            // Slot 1 is the condition, slots 2, 3 and 7 (forecastEnd, forecastStart,
            // precipitationType) are strings, slot 10 (windDirection) is an Int, and the other ten
            // are Doubles. An explicit JSON null fails at once, and a repeated key overwrites its
            // earlier value.
            values[index] = when (index) {
                1 -> conditionCodeAdapter.fromJson(reader)
                2, 3, 7 -> stringAdapter.fromJson(reader)
                10 -> intAdapter.fromJson(reader)
                else -> doubleAdapter.fromJson(reader)
            } ?: throw Util.unexpectedNull(name, name, reader)
        }
        reader.endObject()
        // A slot that is still null means the key never appeared, and the lowest such index is
        // reported first; an object without humidity, for example, fails on slot 4.
        values.forEachIndexed { i, v -> if (v == null) throw Util.missingProperty(NAMES[i], NAMES[i], reader) }
        // These casts hold because each slot was filled by the adapter of its own type.
        return DaytimeForecast(
            cloudCover = values[0] as Double,
            conditionCode = values[1] as WeatherCondition,
            forecastEnd = values[2] as String,
            forecastStart = values[3] as String,
            humidity = values[4] as Double,
            precipitationAmount = values[5] as Double,
            precipitationChance = values[6] as Double,
            precipitationType = values[7] as String,
            temperatureMax = values[8] as Double,
            temperatureMin = values[9] as Double,
            windDirection = values[10] as Int,
            windGustSpeedMax = values[11] as Double,
            windSpeed = values[12] as Double,
            windSpeedMax = values[13] as Double
        )
    }

    override fun toJson(writer: JsonWriter, value_: DaytimeForecast?) {
        if (value_ == null) {
            // Null objects are refused here; nullSafe() adds the null handling.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cloudCover"); doubleAdapter.toJson(writer, value_.cloudCover)
        writer.name("conditionCode"); conditionCodeAdapter.toJson(writer, value_.conditionCode)
        writer.name("forecastEnd"); stringAdapter.toJson(writer, value_.forecastEnd)
        writer.name("forecastStart"); stringAdapter.toJson(writer, value_.forecastStart)
        writer.name("humidity"); doubleAdapter.toJson(writer, value_.humidity)
        writer.name("precipitationAmount"); doubleAdapter.toJson(writer, value_.precipitationAmount)
        writer.name("precipitationChance"); doubleAdapter.toJson(writer, value_.precipitationChance)
        writer.name("precipitationType"); stringAdapter.toJson(writer, value_.precipitationType)
        writer.name("temperatureMax"); doubleAdapter.toJson(writer, value_.temperatureMax)
        writer.name("temperatureMin"); doubleAdapter.toJson(writer, value_.temperatureMin)
        writer.name("windDirection"); intAdapter.toJson(writer, value_.windDirection)
        writer.name("windGustSpeedMax"); doubleAdapter.toJson(writer, value_.windGustSpeedMax)
        writer.name("windSpeed"); doubleAdapter.toJson(writer, value_.windSpeed)
        writer.name("windSpeedMax"); doubleAdapter.toJson(writer, value_.windSpeedMax)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DaytimeForecast)"

    private companion object {
        val NAMES = arrayOf("cloudCover", "conditionCode", "forecastEnd", "forecastStart", "humidity",
            "precipitationAmount", "precipitationChance", "precipitationType", "temperatureMax",
            "temperatureMin", "windDirection", "windGustSpeedMax", "windSpeed", "windSpeedMax")
    }
}
