/*
 * Reads and writes TrackListModel as a flat JSON object of four string properties, all handled by
 * a single nullable String adapter. fromJson records each recognised key's value with a presence
 * flag and applies only the flagged ones to a new model. toJson writes the four names in a fixed
 * order. The order of the options list defines the indexes 0 to 3 that fromJson matches on.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * auto generated adapter
 */
class TrackListModelJsonAdapter(moshi: Moshi) : JsonAdapter<TrackListModel?>() {
    private val options: JsonReader.Options = JsonReader.Options.of("eventType",
                                                                    "protocol",
                                                                    "trackType",
                                                                    "trackUrl")
    /**
     * Shared by all four properties, although it is created under the name eventType.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
                                                                            emptySet(),
                                                                            "eventType")

    /**
     * Example: {"trackUrl":"u","eventType":null,"x":[1]} sets eventType to null because the key
     * was present, sets trackUrl to "u" and skips x along with its array. It leaves protocol and
     * trackType untouched. Input that is not an object makes beginObject fail.
     */
    override fun fromJson(reader: JsonReader): TrackListModel? {
        reader.beginObject()
        var eventTypeSet = false
        var eventType: String? = null
        var protocolSet = false
        var protocol: String? = null
        var trackTypeSet = false
        var trackType: String? = null
        var trackUrlSet = false
        var trackUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key when the payload carries fields this model does not know.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    eventType = nullableStringAdapter.fromJson(reader)
                    eventTypeSet = true
                }
                1 -> {
                    protocol = nullableStringAdapter.fromJson(reader)
                    protocolSet = true
                }
                2 -> {
                    trackType = nullableStringAdapter.fromJson(reader)
                    trackTypeSet = true
                }
                3 -> {
                    trackUrl = nullableStringAdapter.fromJson(reader)
                    trackUrlSet = true
                }
            }
        }
        reader.endObject()
        return TrackListModel().apply {
            if (eventTypeSet)
                this.eventType = eventType
            if (protocolSet)
                this.protocol = protocol
            if (trackTypeSet)
                this.trackType = trackType
            if (trackUrlSet)
                this.trackUrl = trackUrl
        }
    }

    /**
     * A null model is rejected here, while null properties reach the writer as null values that
     * are dropped unless the writer serializes nulls.
     */
    override fun toJson(writer: JsonWriter, value: TrackListModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eventType")
        nullableStringAdapter.toJson(writer, value.eventType)
        writer.name("protocol")
        nullableStringAdapter.toJson(writer, value.protocol)
        writer.name("trackType")
        nullableStringAdapter.toJson(writer, value.trackType)
        writer.name("trackUrl")
        nullableStringAdapter.toJson(writer, value.trackUrl)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TrackListModel)"
    }
}
