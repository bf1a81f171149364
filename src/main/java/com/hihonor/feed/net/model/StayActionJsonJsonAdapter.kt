/*
 * Converts between JSON and StayActionJson with Moshi. fromJson reads keys in any order and skips
 * unknown ones. Only after endObject does it require eventTime and stayTime. fromInfoId and
 * percent stay null when they are absent or null. toJson writes the four names in a fixed order.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

internal class StayActionJsonJsonAdapter(moshi: Moshi) : JsonAdapter<StayActionJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("fromInfoId", "eventTime",
            "stayTime", "percent")

    /**
     * This adapter is nullable, so a JSON null for fromInfoId is stored as null instead of raising
     * an error.
     */
    private val nullableInfoIdJsonAdapter: JsonAdapter<InfoIdJson?> =
            moshi.adapter(InfoIdJson::class.java, emptySet(), "fromInfoId")

    /**
     * eventTime and stayTime share this adapter; the "eventTime" name only labels it.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "eventTime")

    /**
     * javaObjectType requests the boxed Integer, so null is a legal value for percent.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "percent")

    public override fun fromJson(reader: JsonReader): StayActionJson {
        var fromInfoId: InfoIdJson? = null
        var eventTime: Long? = null
        var stayTime: Long? = null
        var percent: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> fromInfoId = nullableInfoIdJsonAdapter.fromJson(reader)
                // An eventTime that is present but null fails here at once. An absent eventTime
                // fails later, at the missingProperty check.
                1 -> eventTime = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("eventTime", "eventTime", reader)
                2 -> stayTime = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("stayTime", "stayTime", reader)
                3 -> percent = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"eventTime":1,"stayTime":2} yields null fromInfoId and null percent.
        // Removing stayTime throws missingProperty for stayTime.
        return StayActionJson(
                fromInfoId = fromInfoId,
                eventTime = eventTime ?: throw Util.missingProperty("eventTime", "eventTime", reader),
                stayTime = stayTime ?: throw Util.missingProperty("stayTime", "stayTime", reader),
                percent = percent
                )
    }

    @Throws(IOException::class)
    public override fun toJson(writer: JsonWriter, value_: StayActionJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fromInfoId")
        nullableInfoIdJsonAdapter.toJson(writer, value_.fromInfoId)
        writer.name("eventTime")
        longAdapter.toJson(writer, value_.eventTime)
        writer.name("stayTime")
        longAdapter.toJson(writer, value_.stayTime)
        writer.name("percent")
        nullableIntAdapter.toJson(writer, value_.percent)
        writer.endObject()
    }

    public override fun toString(): String {
        // 36 is the exact length of "GeneratedJsonAdapter(StayActionJson)".
        val sb = StringBuilder(36)
        sb.append("GeneratedJsonAdapter(").append("StayActionJson").append(')')
        return sb.toString()
    }
}
