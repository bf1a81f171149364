/*
 * Converts VideoOverActionJson to and from JSON with Moshi. Delegate adapters are fetched once
 * from the given Moshi. fromJson buffers each known key in a nullable local and builds the object
 * only after the closing brace. toJson writes all five keys in a fixed order.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VideoOverActionJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoOverActionJson>() {
    /**
     * The index of each name here is the selectName result that fromJson switches on, so
     * reordering this list changes which field each branch fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("eventTime",
        "position", "duration", "percent", "fromInfoId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "eventTime")

    /**
     * One Int adapter is shared by position, duration and percent.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "position")

    private val nullableInfoIdJsonAdapter: JsonAdapter<InfoIdJson?> =
        moshi.adapter(InfoIdJson::class.java, emptySet(), "fromInfoId")

    override fun fromJson(reader: JsonReader): VideoOverActionJson? {
        var eventTime: Long? = null
        var position: Int? = null
        var duration: Int? = null
        var percent: Int? = null
        var fromInfoId: InfoIdJson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present but holds JSON null fails at once; for example
                // {"eventTime":null} throws unexpectedNull before the object is finished.
                0 -> eventTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "eventTime", "eventTime", reader)
                1 -> position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
                        "position", reader)
                2 -> duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
                        "duration", reader)
                3 -> percent = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("percent",
                        "percent", reader)
                // Unlike the other keys there is no null check here, so a missing fromInfoId
                // simply stays null.
                4 -> fromInfoId = nullableInfoIdJsonAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are consumed together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys that never appeared are reported by missingProperty; for example, JSON lacking
        // percent throws even when the other four are present. A repeated key keeps its last
        // value.
        return VideoOverActionJson(
                eventTime = eventTime ?: throw Util.missingProperty("eventTime", "eventTime",
                        reader),
                position = position ?: throw Util.missingProperty("position", "position", reader),
                duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
                percent = percent ?: throw Util.missingProperty("percent", "percent", reader),
                fromInfoId = fromInfoId
        )
    }

    override fun toJson(writer: JsonWriter, value_: VideoOverActionJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eventTime")
        longAdapter.toJson(writer, value_.eventTime)
        writer.name("position")
        intAdapter.toJson(writer, value_.position)
        writer.name("duration")
        intAdapter.toJson(writer, value_.duration)
        writer.name("percent")
        intAdapter.toJson(writer, value_.percent)
        // The fromInfoId name is written every time; what follows it for a null value is left to
        // its adapter.
        writer.name("fromInfoId")
        nullableInfoIdJsonAdapter.toJson(writer, value_.fromInfoId)
        writer.endObject()
    }

    /**
     * Capacity 41 equals 21 characters of prefix, 19 of the class name and one closing
     * parenthesis.
     */
    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("VideoOverActionJson").append(')')
        }
}
