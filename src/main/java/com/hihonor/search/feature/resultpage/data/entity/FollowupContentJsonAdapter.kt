/*
 * Converts FollowupContent to and from a one-key JSON object with Moshi. Only extendActions is
 * read and every other key is skipped, so {"other":1} yields FollowupContent(null). A null list is
 * written as JSON null, which the writer omits along with its key unless serializeNulls is on.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class FollowupContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FollowupContent>() {
    private val nameOptions: JsonReader.Options = JsonReader.Options.of("extendActions")

    /**
     * The parameterised List type lets Moshi build a list adapter that delegates each element to
     * the LocalAiExtendAction adapter.
     */
    private val extendActionsAdapter: JsonAdapter<List<LocalAiExtendAction>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, LocalAiExtendAction::class.java),
        emptySet(),
        "extendActions")

    public override fun fromJson(reader: JsonReader): FollowupContent {
        var extendActions: List<LocalAiExtendAction>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(nameOptions)) {
                0 -> extendActions = extendActionsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FollowupContent(
            extendActions = extendActions
        )
    }

    public override fun toJson(writer: JsonWriter, value_: FollowupContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("extendActions")
        extendActionsAdapter.toJson(writer, value_.extendActions)
        writer.endObject()
    }

    /**
     * A capacity of 37 matches the length of the text built here.
     */
    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("FollowupContent").append(')')
    }
}
