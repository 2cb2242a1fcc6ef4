/*
 * Reads and writes CurrentWeatherData as a JSON object with Moshi. The constructor builds one
 * delegate adapter per value type and reuses it for every property of that type. fromJson walks
 * the object's keys in whatever order they arrive, keeps each property in a nullable local until
 * the object closes, and only then builds the data class. It fails as soon as a value is an
 * explicit null, or after the object ends if any of the sixteen properties never appeared. toJson
 * writes all sixteen back in one fixed order.
 */
package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import nu.veldezo.event_core.data.model.WeatherCondition

class CurrentWeatherDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CurrentWeatherData>() {
  /**
   * The position of each name in this list is the number that selectName returns, so it must match
   * the when branches in fromJson. For example, "pressure" sits at index 6 and lands in branch 6.
   * Inserting or reordering a name means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("asOf", "conditionCode",
      "daylight", "humidity", "name", "precipitationIntensity", "pressure", "pressureTrend",
      "temperature", "temperatureApparent", "temperatureDewPoint", "uvIndex", "visibility",
      "windDirection", "windGust", "windSpeed")

  /**
   * One String adapter serves asOf, name and pressureTrend, even though it was requested under the
   * label "asOf".
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "asOf")

  /**
   * Decoding of conditionCode uses whatever adapter Moshi resolves for WeatherCondition, so
   * unknown codes are handled there, not here.
   */
  private val conditionCodeAdapter: JsonAdapter<WeatherCondition> =
      moshi.adapter(WeatherCondition::class.java, emptySet(), "conditionCode")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "daylight")

  /**
   * javaPrimitiveType asks Moshi for the primitive double adapter. That adapter is shared by nine
   * Double properties, from humidity through windSpeed.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "humidity")

  /**
   * This adapter is shared by the two Int properties, uvIndex and windDirection.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "uvIndex")

  /**
   * Each local starts as null, meaning "not seen yet". A later key with the same name overwrites
   * the earlier value, so with duplicate keys the last value wins.
   */
  override fun fromJson(reader: JsonReader): CurrentWeatherData {
    var asOf: String? = null
    var conditionCode: WeatherCondition? = null
    var daylight: Boolean? = null
    var humidity: Double? = null
    var name: String? = null
    var precipitationIntensity: Double? = null
    var pressure: Double? = null
    var pressureTrend: String? = null
    var temperature: Double? = null
    var temperatureApparent: Double? = null
    var temperatureDewPoint: Double? = null
    var uvIndex: Int? = null
    var visibility: Double? = null
    var windDirection: Int? = null
    var windGust: Double? = null
    var windSpeed: Double? = null
    // The reader must be positioned at a JSON object here; any other token makes beginObject
    // throw.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of a known name in options, or -1 for a name that is not
      // listed.
      when (reader.selectName(options)) {
        0 ->
          {
            asOf = stringAdapter.fromJson(reader)
            if (asOf == null) {
              // An explicit JSON null fails immediately. The message gives both the property name
              // and the JSON name, plus the reader's current path.
              throw Util.unexpectedNull("asOf", "asOf", reader)
            }
          }
        1 ->
          {
            conditionCode = conditionCodeAdapter.fromJson(reader)
            if (conditionCode == null) {
              throw Util.unexpectedNull("conditionCode", "conditionCode", reader)
            }
          }
        2 ->
          {
            daylight = booleanAdapter.fromJson(reader)
            if (daylight == null) {
              throw Util.unexpectedNull("daylight", "daylight", reader)
            }
          }
        3 ->
          {
            humidity = doubleAdapter.fromJson(reader)
            if (humidity == null) {
              throw Util.unexpectedNull("humidity", "humidity", reader)
            }
          }
        4 ->
          {
            name = stringAdapter.fromJson(reader)
            if (name == null) {
              throw Util.unexpectedNull("name", "name", reader)
            }
          }
        5 ->
          {
            precipitationIntensity = doubleAdapter.fromJson(reader)
            if (precipitationIntensity == null) {
              throw Util.unexpectedNull("precipitationIntensity", "precipitationIntensity", reader)
            }
          }
        6 ->
          {
            pressure = doubleAdapter.fromJson(reader)
            if (pressure == null) {
              throw Util.unexpectedNull("pressure", "pressure", reader)
            }
          }
        7 ->
          {
            pressureTrend = stringAdapter.fromJson(reader)
            if (pressureTrend == null) {
              throw Util.unexpectedNull("pressureTrend", "pressureTrend", reader)
            }
          }
        8 ->
          {
            temperature = doubleAdapter.fromJson(reader)
            if (temperature == null) {
              throw Util.unexpectedNull("temperature", "temperature", reader)
            }
          }
        9 ->
          {
            temperatureApparent = doubleAdapter.fromJson(reader)
            if (temperatureApparent == null) {
              throw Util.unexpectedNull("temperatureApparent", "temperatureApparent", reader)
            }
          }
        10 ->
          {
            temperatureDewPoint = doubleAdapter.fromJson(reader)
            if (temperatureDewPoint == null) {
              throw Util.unexpectedNull("temperatureDewPoint", "temperatureDewPoint", reader)
            }
          }
        11 ->
          {
            uvIndex = intAdapter.fromJson(reader)
            if (uvIndex == null) {
              throw Util.unexpectedNull("uvIndex", "uvIndex", reader)
            }
          }
        12 ->
          {
            visibility = doubleAdapter.fromJson(reader)
            if (visibility == null) {
              throw Util.unexpectedNull("visibility", "visibility", reader)
            }
          }
        13 ->
          {
            windDirection = intAdapter.fromJson(reader)
            if (windDirection == null) {
              throw Util.unexpectedNull("windDirection", "windDirection", reader)
            }
          }
        14 ->
          {
            windGust = doubleAdapter.fromJson(reader)
            if (windGust == null) {
              throw Util.unexpectedNull("windGust", "windGust", reader)
            }
          }
        15 ->
          {
            windSpeed = doubleAdapter.fromJson(reader)
            if (windSpeed == null) {
              throw Util.unexpectedNull("windSpeed", "windSpeed", reader)
            }
          }
        -1 ->
          {
            // Unknown name, skip it.
            reader.skipName()
            // Both the name and its value must be skipped, so unlisted keys such as "cloudCover"
            // are ignored. Skipping only the name would leave the value to be read as the next
            // key.
            reader.skipValue()
          }
      }
    }
    // Completeness is checked only after the whole object has been read, because keys may arrive
    // in any order.
    reader.endObject()
    // These checks run in declaration order. If both pressure and windSpeed are absent, the error
    // names pressure.
    if (asOf == null) {
      throw Util.missingProperty("asOf", "asOf", reader)
    }
    if (conditionCode == null) {
      throw Util.missingProperty("conditionCode", "conditionCode", reader)
    }
    if (daylight == null) {
      throw Util.missingProperty("daylight", "daylight", reader)
    }
    if (humidity == null) {
      throw Util.missingProperty("humidity", "humidity", reader)
    }
    if (name == null) {
      throw Util.missingProperty("name", "name", reader)
    }
    if (precipitationIntensity == null) {
      throw Util.missingProperty("precipitationIntensity", "precipitationIntensity", reader)
    }
    if (pressure == null) {
      throw Util.missingProperty("pressure", "pressure", reader)
    }
    if (pressureTrend == null) {
      throw Util.missingProperty("pressureTrend", "pressureTrend", reader)
    }
    if (temperature == null) {
      throw Util.missingProperty("temperature", "temperature", reader)
    }
    if (temperatureApparent == null) {
      throw Util.missingProperty("temperatureApparent", "temperatureApparent", reader)
    }
    if (temperatureDewPoint == null) {
      throw Util.missingProperty("temperatureDewPoint", "temperatureDewPoint", reader)
    }
    if (uvIndex == null) {
      throw Util.missingProperty("uvIndex", "uvIndex", reader)
    }
    if (visibility == null) {
      throw Util.missingProperty("visibility", "visibility", reader)
    }
    if (windDirection == null) {
      throw Util.missingProperty("windDirection", "windDirection", reader)
    }
    if (windGust == null) {
      throw Util.missingProperty("windGust", "windGust", reader)
    }
    if (windSpeed == null) {
      throw Util.missingProperty("windSpeed", "windSpeed", reader)
    }
    // Every local has passed a null check above, so the compiler smart-casts each one to its
    // non-null type for the constructor.
    return CurrentWeatherData(
        asOf = asOf,
        conditionCode = conditionCode,
        daylight = daylight,
        humidity = humidity,
        name = name,
        precipitationIntensity = precipitationIntensity,
        pressure = pressure,
        pressureTrend = pressureTrend,
        temperature = temperature,
        temperatureApparent = temperatureApparent,
        temperatureDewPoint = temperatureDewPoint,
        uvIndex = uvIndex,
        visibility = visibility,
        windDirection = windDirection,
        windGust = windGust,
        windSpeed = windSpeed
    )
  }

  /**
   * A null value is rejected rather than written as JSON null. To serialize nullable values,
   * callers need the nullSafe() wrapper that the message mentions.
   */
  override fun toJson(writer: JsonWriter, value_: CurrentWeatherData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, including zeros and false, so the output always holds all sixteen
    // keys in the same order as options.
    writer.beginObject()
    writer.name("asOf")
    stringAdapter.toJson(writer, value_.asOf)
    writer.name("conditionCode")
    conditionCodeAdapter.toJson(writer, value_.conditionCode)
    writer.name("daylight")
    booleanAdapter.toJson(writer, value_.daylight)
    writer.name("humidity")
    doubleAdapter.toJson(writer, value_.humidity)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("precipitationIntensity")
    doubleAdapter.toJson(writer, value_.precipitationIntensity)
    writer.name("pressure")
    doubleAdapter.toJson(writer, value_.pressure)
    writer.name("pressureTrend")
    stringAdapter.toJson(writer, value_.pressureTrend)
    writer.name("temperature")
    doubleAdapter.toJson(writer, value_.temperature)
    writer.name("temperatureApparent")
    doubleAdapter.toJson(writer, value_.temperatureApparent)
    writer.name("temperatureDewPoint")
    doubleAdapter.toJson(writer, value_.temperatureDewPoint)
    writer.name("uvIndex")
    intAdapter.toJson(writer, value_.uvIndex)
    writer.name("visibility")
    doubleAdapter.toJson(writer, value_.visibility)
    writer.name("windDirection")
    intAdapter.toJson(writer, value_.windDirection)
    writer.name("windGust")
    doubleAdapter.toJson(writer, value_.windGust)
    writer.name("windSpeed")
    doubleAdapter.toJson(writer, value_.windSpeed)
    writer.endObject()
  }

  /**
   * This label is what logs and debuggers show for the adapter instance.
   */
  override fun toString(): String = "GeneratedJsonAdapter(${"CurrentWeatherData"})"
}
