/*
 * Maps TrackUrlsModel to and from a two-key JSON object through one shared String adapter, with
 * event at index 0 and trackUrl at index 1. Reading sets only the keys actually present, so a
 * missing key keeps the model's null default, and unknown keys are skipped with their values.
 * Writing rejects a null model and emits both names in order.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * auto generated adapter
 */
class TrackUrlsModelJsonAdapter(moshi: Moshi) : JsonAdapter<TrackUrlsModel?>() {
    private val options: JsonReader.Options = JsonReader.Options.of("event", "trackUrl")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
                                                                            emptySet(),
                                                                            "event")

    /**
     * Example: {"event":"click"} gives event "click" and leaves trackUrl null, while
     * {"event":"a","event":"b"} gives "b" because later keys overwrite earlier ones.
     */
    override fun fromJson(reader: JsonReader): TrackUrlsModel? {
        reader.beginObject()
        var eventSet = false
        var event: String? = null
        var trackUrlSet = false
        var trackUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    event = nullableStringAdapter.fromJson(reader)
                    eventSet = true
                }
                1 -> {
                    trackUrl = nullableStringAdapter.fromJson(reader)
                    trackUrlSet = true
                }
            }
        }
        reader.endObject()
        return TrackUrlsModel().apply {
            if (eventSet)
                this.event = event
            if (trackUrlSet)
                this.trackUrl = trackUrl
        }
    }

    /**
     * Both names are always written, and a null property becomes a JSON null value that is subject
     * to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: TrackUrlsModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event")
        nullableStringAdapter.toJson(writer, value.event)
        writer.name("trackUrl")
        nullableStringAdapter.toJson(writer, value.trackUrl)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TrackUrlsModel)"
    }
}
