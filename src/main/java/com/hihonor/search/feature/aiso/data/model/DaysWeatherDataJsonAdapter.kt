/*
 * Converts DaysWeatherData to and from JSON with Moshi. fromJson reads the four known names and
 * records in a bitmask which ones appeared. It builds the object directly when all four were
 * present, and otherwise through a default-argument constructor found by reflection and cached in
 * constructorRef. toJson always writes all four names in a fixed order.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class DaysWeatherDataJsonAdapter(moshi: Moshi) : JsonAdapter<DaysWeatherData>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("startTime", "endTime", "backgroundPic", "details")

    /**
     * Serves all three string properties, not just startTime.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "startTime")

    private val detailsAdapter: JsonAdapter<List<DaysWeatherDetail>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, DaysWeatherDetail::class.java),
            emptySet(), "details")

    @Volatile
    private var constructorRef: Constructor<DaysWeatherData>? = null

    override public fun fromJson(reader: JsonReader): DaysWeatherData {
        var startTime: String? = null
        var endTime: String? = null
        var backgroundPic: String? = null
        var details: List<DaysWeatherDetail>? = null
        // Bits 0 to 3 mark startTime, endTime, backgroundPic and details. Reading a name clears
        // its bit, and bits still set select that property's default. Because every default in
        // DaysWeatherData is null, an absent name and an explicit JSON null give the same result.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    startTime = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    endTime = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    backgroundPic = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    details = detailsAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means all four bits were cleared. With only startTime and details in the
        // input, bits 1 and 2 stay set, the mask is 0xfffffff6, and the reflective constructor
        // fills in endTime and backgroundPic.
        if (mask == 0xfffffff0.toInt()) {
            // All parameters with defaults were present, call the constructor directly.
            return DaysWeatherData(startTime, endTime, backgroundPic, details)
        }
        // At least one parameter was absent, call the synthetic constructor which applies
        // the defaults selected by the mask.
        var localConstructor: Constructor<DaysWeatherData>? = constructorRef
        if (localConstructor == null) {
            // The four property types, then the Int mask, then the marker type; this must match
            // DaysWeatherData's constructor, or the lookup throws NoSuchMethodException.
            localConstructor = DaysWeatherData::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, List::class.java, Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        val result = localConstructor.newInstance(startTime, endTime, backgroundPic, details, mask,
                null)
        return result
    }

    /**
     * 37 is the exact length of GeneratedJsonAdapter(DaysWeatherData): 21 + 15 + 1.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("DaysWeatherData").append(')')
    }

    override public fun toJson(writer: JsonWriter, value: DaysWeatherData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("startTime")
        this.stringAdapter.toJson(writer, value.startTime)
        writer.name("endTime")
        this.stringAdapter.toJson(writer, value.endTime)
        writer.name("backgroundPic")
        this.stringAdapter.toJson(writer, value.backgroundPic)
        writer.name("details")
        this.detailsAdapter.toJson(writer, value.details)
        writer.endObject()
    }
}
