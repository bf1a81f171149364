/*
 * Converts WeatherData to and from JSON. fromJson walks the object once and matches each key
 * against a fixed name table. It stores the value and clears one bit of a mask for each key seen.
 * The mask then chooses between the plain constructor and a reflective call that fills unseen
 * fields with their defaults. toJson writes all five keys in table order through the same child
 * adapters, which are built once per adapter instance and shared by every call.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WeatherDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WeatherData>() {
    /**
     * The index in this table is what selectName returns, and it matches the bit that fromJson
     * clears for that field, so a reordering here needs the same change in the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "weatherType",
        "todayWeather",
        "daysWeather",
        "address",
        "currentDateTime",
    )

    /**
     * One String adapter serves weatherType, address and currentDateTime alike.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "weatherType",
    )

    private val nullableTodayWeatherDataAdapter: JsonAdapter<TodayWeatherData?> = moshi.adapter(
        TodayWeatherData::class.java,
        emptySet(),
        "todayWeather",
    )

    private val nullableDaysWeatherDataAdapter: JsonAdapter<DaysWeatherData?> = moshi.adapter(
        DaysWeatherData::class.java,
        emptySet(),
        "daysWeather",
    )

    @Volatile
    private var constructorRef: Constructor<WeatherData>? = null

    override fun fromJson(reader: JsonReader): WeatherData {
        // All 32 bits start set, and bit n is cleared when field n is read, so a bit still set
        // means that key never appeared; a repeated key clears the same bit and keeps the last
        // value.
        var mask0 = -1
        var weatherType: String? = null
        var todayWeather: TodayWeatherData? = null
        var daysWeather: DaysWeatherData? = null
        var address: String? = null
        var currentDateTime: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    weatherType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }

                1 -> {
                    todayWeather = nullableTodayWeatherDataAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }

                2 -> {
                    daysWeather = nullableDaysWeatherDataAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }

                3 -> {
                    address = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }

                4 -> {
                    currentDateTime = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }

                -1 -> {
                    // A result of -1 means the key is not in the table, so both the name and the
                    // value are skipped to leave the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE0 has exactly the low five bits clear, which happens only when every key was
        // present, so the ordinary constructor takes all values as read.
        if (mask0 == 0xFFFFFFE0.toInt()) {
            return WeatherData(
                weatherType = weatherType,
                todayWeather = todayWeather,
                daysWeather = daysWeather,
                address = address,
                currentDateTime = currentDateTime,
            )
        } else {
            // Otherwise the Kotlin default-argument constructor is used, which takes the mask and
            // a marker after the five values and substitutes the default wherever a bit is set.
            val localConstructor: Constructor<WeatherData> = this.constructorRef ?: WeatherData::class.java.getDeclaredConstructor(
                String::class.java,
                TodayWeatherData::class.java,
                DaysWeatherData::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            // Example: a body holding only address gives mask 0xFFFFFFF7, so bits 0, 1, 2 and 4
            // select the null defaults, and the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                weatherType,
                todayWeather,
                daysWeather,
                address,
                currentDateTime,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: WeatherData?) {
        // A null value is rejected rather than written, so callers that need null must wrap the
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written even when its value is null; whether the null pairs reach the
        // output depends on the writer's settings.
        writer.name("weatherType")
        stringAdapter.toJson(writer, value.weatherType)

        writer.name("todayWeather")
        nullableTodayWeatherDataAdapter.toJson(writer, value.todayWeather)

        writer.name("daysWeather")
        nullableDaysWeatherDataAdapter.toJson(writer, value.daysWeather)

        writer.name("address")
        stringAdapter.toJson(writer, value.address)

        writer.name("currentDateTime")
        stringAdapter.toJson(writer, value.currentDateTime)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(WeatherData)"
    }
}
