/*
 * Converts VideoPlayDrawActionJson to and from a JSON object, following the same flow as
 * VideoPlayActionJsonJsonAdapter. The difference is that fromInfoId comes first, both in the
 * option order and in the written output. eventTime and position throw unexpectedNull when their
 * JSON value is null and missingProperty when they are absent. fromInfoId is left null when
 * absent.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VideoPlayDrawActionJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<VideoPlayDrawActionJson>() {
    /**
     * The positions in this list define the selectName results 0, 1 and 2 handled in fromJson, so
     * reordering them means changing the branches too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("fromInfoId", "eventTime", "position")

    private val nullableInfoIdJsonAdapter: JsonAdapter<InfoIdJson?> = moshi.adapter(
        InfoIdJson::class.java,
        emptySet(), "fromInfoId"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(), "eventTime"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(), "position"
    )

    override fun fromJson(reader: JsonReader): VideoPlayDrawActionJson {
        var fromInfoId: InfoIdJson? = null
        var eventTime: Long? = null
        var position: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"eventTime":5,"x":1,"position":2}, eventTime takes branch 1, "x" yields -1 and
            // is skipped, and position takes branch 2, giving fromInfoId = null, eventTime = 5 and
            // position = 2.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    fromInfoId = nullableInfoIdJsonAdapter.fromJson(reader)
                }

                1 -> {
                    eventTime = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("eventTime", "eventTime", reader)
                }

                2 -> {
                    position = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("position", "position", reader)
                }

            }
        }
        reader.endObject()
        return VideoPlayDrawActionJson(
            fromInfoId = fromInfoId,
            eventTime = eventTime ?: throw Util.missingProperty(
                "eventTime", "eventTime", reader
            ),
            position = position ?: throw Util.missingProperty(
                "position", "position", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: VideoPlayDrawActionJson?) {
        // A null value throws rather than writing JSON null.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("fromInfoId")
        nullableInfoIdJsonAdapter.toJson(writer, value.fromInfoId)
        writer.name("eventTime")
        longAdapter.toJson(writer, value.eventTime)
        writer.name("position")
        intAdapter.toJson(writer, value.position)
        writer.endObject()
    }

    /**
     * Capacity 45 is the exact length of "GeneratedJsonAdapter(VideoPlayDrawActionJson)", which is
     * 21 + 23 + 1 characters.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("VideoPlayDrawActionJson").append(')')
    }

}
