/*
 * Reads and writes TrackExt as a JSON object with one required string field, expIds. It is the
 * innermost step reached through the ContextExt adapter. fromJson ignores unknown names and throws
 * on a null or missing expIds, and toJson writes that one field.
 */
package com.hihonor.search.business.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TrackExtJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TrackExt>() {
    private val options: JsonReader.Options = JsonReader.Options.of("expIds")

    private val expIdsAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "expIds")

    override fun fromJson(reader: JsonReader): TrackExt {
        var expIds: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null expIds fails here, while the object is still open, whereas a missing one
                // fails only after endObject.
                0 -> expIds = expIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expIds", "expIds", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TrackExt(expIds ?: throw Util.missingProperty("expIds", "expIds", reader))
    }

    override fun toJson(writer: JsonWriter, value: TrackExt?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("expIds")
        expIdsAdapter.toJson(writer, value.expIds)
        writer.endObject()
    }

    /**
     * Capacity 30 is the exact length: 21 prefix characters, 8 for the name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(")
        append("TrackExt")
        append(')')
    }
}
