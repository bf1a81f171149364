/*
 * Converts VideoComponent to and from a JSON object with the keys data, name and id. The nested
 * data object is read through the adapter Moshi returns for VideoData. All three fields are
 * nullable, so fromJson never rejects a missing or null key. toJson writes the three names in that
 * fixed order.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.Moshi

// <editor-fold desc="MOSHI_GENERATED_CODE">
class VideoComponentJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<VideoComponent>() {
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of("data", "name", "id")

    private val videoDataNullableAdapter: com.squareup.moshi.JsonAdapter<VideoData?> =
        moshi.adapter(VideoData::class.java, setOf(), "data")

    /**
     * One string adapter is shared by name and id, since both are nullable strings.
     */
    private val stringNullableAdapter: com.squareup.moshi.JsonAdapter<String?> =
        moshi.adapter(kotlin.String::class.java, setOf(), "name")

    /**
     * Capacity 36 is 20 for GeneratedJsonAdapter, 2 parentheses and 14 for VideoComponent.
     */
    override fun toString(): kotlin.String = buildString(36) {
        append("GeneratedJsonAdapter").append('(').append("VideoComponent").append(')')
    }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): VideoComponent {
        var data: VideoData? = null
        var name: kotlin.String? = null
        var id: kotlin.String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName maps data, name and id to 0, 1 and 2 in the order of options. A result of
            // -1 skips an unknown key and its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> data = videoDataNullableAdapter.fromJson(reader)
                1 -> name = stringNullableAdapter.fromJson(reader)
                2 -> id = stringNullableAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        return VideoComponent(data, name, id)
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: VideoComponent?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        } else {
            writer.beginObject()
            writer.name("data")
            // Whether a null field appears as a JSON null or is dropped depends on the writer's
            // serializeNulls setting.
            videoDataNullableAdapter.toJson(writer, value_.data)
            writer.name("name")
            stringNullableAdapter.toJson(writer, value_.name)
            writer.name("id")
            stringNullableAdapter.toJson(writer, value_.id)
            writer.endObject()
        }
    }
}
// </editor-fold>
