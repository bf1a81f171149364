/*
 * Converts RelatedJson to and from a JSON object whose one recognized key is "infos", handing the
 * list itself to a Moshi adapter for List<InfosJson>. Reading collects the value in a local and
 * builds the object once the object ends; writing always emits the key, even when the list is
 * null.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RelatedJsonJsonAdapter(moshi: Moshi) : JsonAdapter<RelatedJson>() {
    /**
     * selectName matches against this table, returning 0 for "infos" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("infos")

    private val nullableListOfInfosJsonAdapter: JsonAdapter<List<InfosJson>?> = moshi.adapter(
          Types.newParameterizedType(List::class.java, InfosJson::class.java),
          emptySet(), "infos")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("RelatedJson").append(')')
    }

    override fun fromJson(reader: JsonReader): RelatedJson {
        var infos: List<InfosJson>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "infos" key overwrites the earlier value, and a JSON null leaves
                // infos null.
                0 -> infos = nullableListOfInfosJsonAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the unmatched name and its value keeps the reader positioned
                    // on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RelatedJson(
            infos = infos
        )
    }

    override fun toJson(writer: JsonWriter, value_: RelatedJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("infos")
        nullableListOfInfosJsonAdapter.toJson(writer, value_.infos)
        writer.endObject()
    }
}
