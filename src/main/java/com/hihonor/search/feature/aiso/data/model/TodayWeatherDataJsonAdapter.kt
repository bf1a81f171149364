/*
 * Moshi adapter converting between JSON objects and TodayWeatherData for nine JSON keys. fromJson
 * accepts the keys in any order, sends each by its index in options to a shared nullable Int,
 * String or Long adapter, and records which keys appeared in a bit mask. When all nine appear it
 * calls the ordinary constructor; otherwise it calls a reflected defaults constructor, cached in
 * constructorRef, that applies declared defaults for the missing ones. toJson writes all nine keys
 * in a fixed order, and neither direction reads or writes exposureStatus.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TodayWeatherDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TodayWeatherData>() {
    /**
     * Order matters: selectName returns the index of the matched key here, and both the branches 0
     * to 8 in fromJson and mask bits 0 to 8 follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isDayLight", "currentTemp",
            "highTemp", "lowTemp", "weatherText", "weatherDes", "weatherIcon", "iconUpdateTime",
            "backgroundPic")

    /**
     * Serves all four Int properties, not only isDayLight; the String adapter likewise serves all
     * four String properties.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "isDayLight")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "weatherText")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "iconUpdateTime")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("TodayWeatherData").append(')')
    }

    override fun fromJson(reader: JsonReader): TodayWeatherData {
        var isDayLight: Int? = null
        var currentTemp: Int? = null
        var highTemp: Int? = null
        var lowTemp: Int? = null
        var weatherText: String? = null
        var weatherDes: String? = null
        var weatherIcon: String? = null
        var iconUpdateTime: Long? = null
        var backgroundPic: String? = null
        // Bit i mirrors key i in options and starts set; reading a key clears its bit even when
        // the JSON value was null. For {"currentTemp":20} only bit 1 is cleared, giving
        // 0xfffffffd.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isDayLight = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    currentTemp = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    highTemp = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    lowTemp = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    weatherText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    weatherDes = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    weatherIcon = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    iconUpdateTime = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    backgroundPic = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 means bits 0 to 8 are all cleared, so every key appeared and the ordinary
        // constructor is enough; bit 9, which belongs to exposureStatus, is never cleared, so that
        // property keeps its default.
        return if (mask0 == 0xfffffe00.toInt()) {
            TodayWeatherData(
                isDayLight = isDayLight,
                currentTemp = currentTemp,
                highTemp = highTemp,
                lowTemp = lowTemp,
                weatherText = weatherText,
                weatherDes = weatherDes,
                weatherIcon = weatherIcon,
                iconUpdateTime = iconUpdateTime,
                backgroundPic = backgroundPic
            )
        } else {
            // The parameter types mirror the defaults constructor Kotlin generates: the ten
            // properties in declaration order, then the int mask and a marker, so this list must
            // change whenever the properties of TodayWeatherData change.
            @Suppress("UNCHECKED_CAST", "RedundantSuppression")
            val localConstructor: Constructor<TodayWeatherData> = this.constructorRef ?:
                TodayWeatherData::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java,
                    Long::class.javaObjectType, String::class.java, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The false given for exposureStatus is ignored because bit 9 is still set in mask0,
            // so the declared default is used; the trailing null fills the marker slot.
            localConstructor.newInstance(
                isDayLight,
                currentTemp,
                highTemp,
                lowTemp,
                weatherText,
                weatherDes,
                weatherIcon,
                iconUpdateTime,
                backgroundPic,
                false,
                mask0,
                null
            )
        }
    }

    /**
     * Writes the keys in options order through the nullable adapters; exposureStatus is never
     * written.
     */
    override fun toJson(writer: JsonWriter, value_: TodayWeatherData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isDayLight")
        nullableIntAdapter.toJson(writer, value_.isDayLight)
        writer.name("currentTemp")
        nullableIntAdapter.toJson(writer, value_.currentTemp)
        writer.name("highTemp")
        nullableIntAdapter.toJson(writer, value_.highTemp)
        writer.name("lowTemp")
        nullableIntAdapter.toJson(writer, value_.lowTemp)
        writer.name("weatherText")
        nullableStringAdapter.toJson(writer, value_.weatherText)
        writer.name("weatherDes")
        nullableStringAdapter.toJson(writer, value_.weatherDes)
        writer.name("weatherIcon")
        nullableStringAdapter.toJson(writer, value_.weatherIcon)
        writer.name("iconUpdateTime")
        nullableLongAdapter.toJson(writer, value_.iconUpdateTime)
        writer.name("backgroundPic")
        nullableStringAdapter.toJson(writer, value_.backgroundPic)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<TodayWeatherData>? = null
}
