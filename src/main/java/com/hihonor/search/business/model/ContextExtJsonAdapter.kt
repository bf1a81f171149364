/*
 * Reads and writes ContextExt as a JSON object with one required field, trackExt, whose nested
 * object is handled by the TrackExt adapter obtained from Moshi. fromJson ignores unknown names
 * and throws if trackExt is null or absent, and toJson writes the single field.
 */
package com.hihonor.search.business.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContextExtJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ContextExt>() {
    private val options: JsonReader.Options = JsonReader.Options.of("trackExt")

    private val trackExtAdapter: JsonAdapter<TrackExt> = moshi.adapter(TrackExt::class.java, emptySet(), "trackExt")

    override fun fromJson(reader: JsonReader): ContextExt {
        var trackExt: TrackExt? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated trackExt key is parsed again, and the last object wins.
                0 -> trackExt = trackExtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trackExt", "trackExt", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ContextExt(trackExt ?: throw Util.missingProperty("trackExt", "trackExt", reader))
    }

    override fun toJson(writer: JsonWriter, value: ContextExt?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("trackExt")
        trackExtAdapter.toJson(writer, value.trackExt)
        writer.endObject()
    }

    /**
     * Capacity 32 is the exact length: 21 prefix characters, 10 for the name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(")
        append("ContextExt")
        append(')')
    }
}
