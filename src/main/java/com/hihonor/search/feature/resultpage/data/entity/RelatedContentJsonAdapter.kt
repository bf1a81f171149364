/*
 * Converts RelatedContent to and from JSON with Moshi through a list adapter for LocalAiReference,
 * reading and writing only the references key.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RelatedContentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RelatedContent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("references")
    /**
     * Types.newParameterizedType builds List<LocalAiReference> so Moshi supplies a collection
     * adapter that decodes each element as a LocalAiReference.
     */
    private val referencesAdapter: JsonAdapter<List<LocalAiReference>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                LocalAiReference::class.java,
            ),
            emptySet(),
            "references",
        )

    /**
     * No mask or default-arguments constructor is needed because references has no default. A
     * missing key and an explicit null both give null, and a repeated key keeps the last value.
     */
    override fun fromJson(reader: JsonReader): RelatedContent {
        var references: List<LocalAiReference>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    references = referencesAdapter.fromJson(reader)
                }
                -1 -> {
                    // Any other key is skipped along with its value, so the loop reaches the next
                    // name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RelatedContent(references)
    }

    override fun toJson(
        writer: JsonWriter,
        value: RelatedContent?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("references")
        referencesAdapter.toJson(writer, value.references)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(RelatedContent)"
}
