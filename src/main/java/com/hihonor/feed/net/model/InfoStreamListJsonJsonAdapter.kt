/*
 * Reads and writes InfoStreamListJson as a JSON object whose only used key, infos, holds a list of
 * InfosJson. Each element is handled by a list adapter built for the parameterized List<InfosJson>
 * type, and other keys are skipped. The object is always built through the primary constructor.
 * toJson writes the infos key even when the list is null.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class InfoStreamListJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InfoStreamListJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("infos")

    private val nullableListOfInfosJsonAdapter: JsonAdapter<List<InfosJson>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, InfosJson::class.java),
            emptySet(),
            "infos",
        )

    override fun fromJson(reader: JsonReader): InfoStreamListJson {
        reader.beginObject()
        var infos: List<InfosJson>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A missing key and a JSON null both leave infos null; a repeated key keeps the
                // last list.
                0 -> infos = nullableListOfInfosJsonAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return InfoStreamListJson(infos = infos)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: InfoStreamListJson?,
    ) {
        // Only non-null values are accepted; wrap the adapter with nullSafe to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("infos")
        nullableListOfInfosJsonAdapter.toJson(writer, value_.infos)
        writer.endObject()
    }

    /**
     * The capacity 40 is the exact length of the returned label.
     */
    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(").append("InfoStreamListJson").append(')') }
}
