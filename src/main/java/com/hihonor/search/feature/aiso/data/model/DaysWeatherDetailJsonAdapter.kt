/*
 * Converts DaysWeatherDetail objects to and from JSON objects with seven optional keys, using
 * Moshi adapters for the String, Int and Long values. fromJson accepts the keys in any order and
 * records in a bitmask which ones appeared. It then calls either the full constructor or, when
 * some keys are missing, a defaults constructor found by reflection and cached in constructorRef.
 * toJson writes all seven keys in a fixed order.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DaysWeatherDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DaysWeatherDetail>() {
    /**
     * Key order sets the index that selectName returns, and index n clears bit n of mask0 in
     * fromJson, so reordering these keys needs matching changes to the when branches and masks
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("weatherUpdateTime",
            "highTemp", "lowTemp", "weatherText", "weatherDes", "weatherIcon", "iconUpdateTime")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "weatherUpdateTime")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "highTemp")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "iconUpdateTime")

    /**
     * Caches the defaults constructor. It is volatile so a lookup made on one thread is visible to
     * others, and parallel first calls simply resolve the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<DaysWeatherDetail>? = null

    override fun toString(): String = "GeneratedJsonAdapter(DaysWeatherDetail)"

    override fun fromJson(reader: JsonReader): DaysWeatherDetail {
        var weatherUpdateTime: String? = null
        var highTemp: Int? = null
        var lowTemp: Int? = null
        var weatherText: String? = null
        var weatherDes: String? = null
        var weatherIcon: String? = null
        var iconUpdateTime: Long? = null
        // Every bit starts set, meaning use the default, and reading key n clears bit n; a
        // repeated key overwrites the earlier value and clears the same bit again.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    weatherUpdateTime = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    highTemp = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    lowTemp = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    weatherText = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    weatherDes = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    weatherIcon = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    iconUpdateTime = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped together with their whole value, so extra fields do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 has bits 0 to 6 all clear, so every key was present and the plain constructor
        // receives all values, including explicit nulls.
        return if (mask0 == 0xffffff80.toInt()) {
            DaysWeatherDetail(
                weatherUpdateTime = weatherUpdateTime,
                highTemp = highTemp,
                lowTemp = lowTemp,
                weatherText = weatherText,
                weatherDes = weatherDes,
                weatherIcon = weatherIcon,
                iconUpdateTime = iconUpdateTime,
            )
        } else {
            // Kotlin's defaults constructor takes the seven values, an int mask whose set bits
            // select parameter defaults, and a marker passed as null; with only highTemp and
            // lowTemp present, mask0 is 0xfffffff9, so the other five parameters take their
            // defaults.
            val localConstructor: Constructor<DaysWeatherDetail> = this.constructorRef ?:
                    DaysWeatherDetail::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                    Long::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            localConstructor.newInstance(
                weatherUpdateTime,
                highTemp,
                lowTemp,
                weatherText,
                weatherDes,
                weatherIcon,
                iconUpdateTime,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DaysWeatherDetail?) {
        if (value == null) {
            // A null object is rejected rather than written as JSON null; wrapping this adapter
            // with nullSafe() is needed where null must be allowed.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties still reach the writer, whose serializeNulls setting decides whether
        // their keys appear.
        writer.beginObject()
        writer.name("weatherUpdateTime")
        stringAdapter.toJson(writer, value.weatherUpdateTime)
        writer.name("highTemp")
        nullableIntAdapter.toJson(writer, value.highTemp)
        writer.name("lowTemp")
        nullableIntAdapter.toJson(writer, value.lowTemp)
        writer.name("weatherText")
        stringAdapter.toJson(writer, value.weatherText)
        writer.name("weatherDes")
        stringAdapter.toJson(writer, value.weatherDes)
        writer.name("weatherIcon")
        stringAdapter.toJson(writer, value.weatherIcon)
        writer.name("iconUpdateTime")
        nullableLongAdapter.toJson(writer, value.iconUpdateTime)
        writer.endObject()
    }
}
