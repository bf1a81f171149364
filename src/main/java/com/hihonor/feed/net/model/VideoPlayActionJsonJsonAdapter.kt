/*
 * Converts VideoPlayActionJson to and from a JSON object with Moshi. fromJson walks the object's
 * names, matches each against options by index, and passes its value to a per-type adapter built
 * once in the constructor. toJson writes the three fields in a fixed order. eventTime and position
 * must be present and non-null, while fromInfoId may be absent or null.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VideoPlayActionJsonJsonAdapter(moshi: Moshi) : JsonAdapter<VideoPlayActionJson>() {
    /**
     * The positions 0..2 in this list are what selectName returns, so they must stay in step with
     * the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("eventTime", "position", "fromInfoId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(), "eventTime"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(), "position"
    )

    private val nullableInfoIdJsonAdapter: JsonAdapter<InfoIdJson?> =
        moshi.adapter(InfoIdJson::class.java, emptySet(), "fromInfoId")

    override fun fromJson(reader: JsonReader): VideoPlayActionJson {
        var eventTime: Long? = null
        var position: Int? = null
        var fromInfoId: InfoIdJson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown name returns -1 and is skipped together with its value, so extra fields
            // in the payload don't make parsing fail.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    eventTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "eventTime", "eventTime", reader
                    )
                }

                1 -> {
                    position = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("position", "position", reader)
                }

                2 -> fromInfoId = nullableInfoIdJsonAdapter.fromJson(reader)
            }
        }
        // A missing required field is detected only after the whole object is read. A repeated
        // name keeps its last value.
        reader.endObject()
        return VideoPlayActionJson(
            eventTime = eventTime ?: throw Util.missingProperty(
                "eventTime", "eventTime", reader
            ),
            position = position ?: throw Util.missingProperty(
                "position", "position", reader
            ),
            fromInfoId = fromInfoId
        )
    }

    override fun toJson(writer: JsonWriter, value: VideoPlayActionJson?) {
        // A null value throws here instead of writing JSON null. Callers that need null output
        // must wrap this adapter with nullSafe().
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("eventTime")
        longAdapter.toJson(writer, value.eventTime)
        writer.name("position")
        intAdapter.toJson(writer, value.position)
        writer.name("fromInfoId")
        nullableInfoIdJsonAdapter.toJson(writer, value.fromInfoId)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("VideoPlayActionJson").append(')')
    }
}
