/*
 * Reads and writes WeatherResp JSON with the same mask scheme as the WeatherData adapter, over
 * three keys. fromJson records which keys appeared in a bit mask. It builds the object directly
 * when all three were seen and otherwise calls the default-argument constructor reflectively,
 * caching that constructor. The nested weather object goes to a WeatherData adapter obtained from
 * the same Moshi instance.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WeatherRespJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WeatherResp>() {
    /**
     * Positions 0 to 2 here correspond to mask bits 0 to 2 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "weatherErrorCode",
        "weatherErrorMessage",
        "weather",
    )

    /**
     * Shared by both the error code and the error message.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "weatherErrorCode",
    )

    /**
     * The nested object is delegated here, so the WeatherData parsing rules apply inside the
     * weather key.
     */
    private val nullableWeatherDataAdapter: JsonAdapter<WeatherData?> = moshi.adapter(
        WeatherData::class.java,
        emptySet(),
        "weather",
    )

    @Volatile
    private var constructorRef: Constructor<WeatherResp>? = null

    override fun fromJson(reader: JsonReader): WeatherResp {
        // Bits 0 to 2 are cleared as their keys are read, and any bit left set marks a field that
        // takes its default.
        var mask0 = -1
        var weatherErrorCode: String? = null
        var weatherErrorMessage: String? = null
        var weather: WeatherData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    weatherErrorCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }

                1 -> {
                    weatherErrorMessage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }

                2 -> {
                    weather = nullableWeatherDataAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }

                -1 -> {
                    // Unknown keys are skipped together with their values, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF8 is the mask with only the three low bits cleared, which is reached only when
        // all three keys appeared.
        if (mask0 == 0xFFFFFFF8.toInt()) {
            return WeatherResp(
                weatherErrorCode = weatherErrorCode,
                weatherErrorMessage = weatherErrorMessage,
                weather = weather,
            )
        } else {
            // Example: a body holding only weather gives mask 0xFFFFFFFB, so bits 0 and 1 stay set
            // and the error code and message take their null defaults.
            val localConstructor: Constructor<WeatherResp> = this.constructorRef ?: WeatherResp::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                WeatherData::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                weatherErrorCode,
                weatherErrorMessage,
                weather,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: WeatherResp?) {
        // Throws on null instead of writing a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, including null values.
        writer.beginObject()
        writer.name("weatherErrorCode")
        nullableStringAdapter.toJson(writer, value.weatherErrorCode)

        writer.name("weatherErrorMessage")
        nullableStringAdapter.toJson(writer, value.weatherErrorMessage)

        writer.name("weather")
        nullableWeatherDataAdapter.toJson(writer, value.weather)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(WeatherResp)"
    }
}
