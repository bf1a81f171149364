/*
 * Converts VideoBodyInfo to and from a JSON object with one key, displayTemplates. Each element of
 * its array goes through the adapter Moshi supplies for VideoDisplayTemplate. fromJson accepts a
 * missing or null key and returns VideoBodyInfo with a null list. toJson throws on a null
 * VideoBodyInfo and otherwise writes the single key.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.Moshi

// <editor-fold desc="MOSHI_GENERATED_CODE">
class VideoBodyInfoJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<VideoBodyInfo>() {
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of("displayTemplates")

    /**
     * A List type parameterized with VideoDisplayTemplate. It is resolved once, when the adapter
     * is constructed, and reused for every read and write.
     */
    private val listOfVideoDisplayTemplateNullableAdapter: com.squareup.moshi.JsonAdapter<List<VideoDisplayTemplate>?> =
        moshi.adapter(
            com.squareup.moshi.Types.newParameterizedType(
                kotlin.collections.List::class
                    .java,
                VideoDisplayTemplate::class.java
            ),
            setOf(),
            "displayTemplates"
        )

    /**
     * Capacity 35 is 20 for GeneratedJsonAdapter, 2 parentheses and 13 for VideoBodyInfo, which is
     * the exact result length.
     */
    override fun toString(): kotlin.String = buildString(35) {
        append("GeneratedJsonAdapter").append('(').append("VideoBodyInfo").append(')')
    }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): VideoBodyInfo {
        var displayTemplates: List<VideoDisplayTemplate>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Only index 0 exists. Any other key returns -1 and is skipped together with its
            // value, so extra payload fields are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> displayTemplates = listOfVideoDisplayTemplateNullableAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        return VideoBodyInfo(displayTemplates)
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: VideoBodyInfo?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        } else {
            writer.beginObject()
            writer.name("displayTemplates")
            listOfVideoDisplayTemplateNullableAdapter.toJson(writer, value_.displayTemplates)
            writer.endObject()
        }
    }
}
// </editor-fold>
