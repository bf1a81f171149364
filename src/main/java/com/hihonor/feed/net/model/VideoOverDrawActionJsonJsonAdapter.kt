/*
 * Reads and writes VideoOverDrawActionJson as a JSON object through Moshi, matching
 * VideoOverActionJsonJsonAdapter step for step. fromJson collects values into nullable locals as
 * keys arrive in any order, then enforces the four required fields after endObject. toJson emits
 * every key in declaration order.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VideoOverDrawActionJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoOverDrawActionJson>() {
    /**
     * selectName returns a key's position in this list, and the when in fromJson maps positions 0
     * to 4 to fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("eventTime",
        "position", "duration", "percent", "fromInfoId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "eventTime")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "position")

    /**
     * It is declared with a non-null type argument, unlike the sibling adapter, yet its fromJson
     * result still goes into the nullable fromInfoId local.
     */
    private val nullableInfoIdJsonAdapter: JsonAdapter<InfoIdJson> =
        moshi.adapter(InfoIdJson::class.java, emptySet(), "fromInfoId")

    override fun fromJson(reader: JsonReader): VideoOverDrawActionJson? {
        var eventTime: Long? = null
        var position: Int? = null
        var duration: Int? = null
        var percent: Int? = null
        var fromInfoId: InfoIdJson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key throws unexpectedNull, which names the
                // key and the reader path.
                0 -> eventTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "eventTime", "eventTime", reader)
                1 -> position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
                        "position", reader)
                2 -> duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
                        "duration", reader)
                3 -> percent = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("percent",
                        "percent", reader)
                // There is no null check here, so fromInfoId may stay null, whether the key is
                // absent or the delegate returns null.
                4 -> fromInfoId = nullableInfoIdJsonAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // For unmatched keys both the name and the value are skipped, so unexpected
                    // fields are tolerated.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields still null here were never seen; for example, JSON with only eventTime
        // and position throws missingProperty for duration. A repeated key overwrites its earlier
        // value.
        return VideoOverDrawActionJson(
                eventTime = eventTime ?: throw Util.missingProperty("eventTime", "eventTime",
                        reader),
                position = position ?: throw Util.missingProperty("position", "position", reader),
                duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
                percent = percent ?: throw Util.missingProperty("percent", "percent", reader),
                fromInfoId = fromInfoId
        )
    }

    override fun toJson(writer: JsonWriter, value_: VideoOverDrawActionJson?) {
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
        writer.name("fromInfoId")
        // The name is always written; output for a null fromInfoId depends on the delegate
        // adapter.
        nullableInfoIdJsonAdapter.toJson(writer, value_.fromInfoId)
        writer.endObject()
    }

    /**
     * 45 is 21 for the prefix plus 23 for the class name plus 1 for the parenthesis.
     */
    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("VideoOverDrawActionJson").append(')')
        }
}
