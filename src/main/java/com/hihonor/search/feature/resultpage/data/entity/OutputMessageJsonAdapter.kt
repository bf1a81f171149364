/*
 * Converts OutputMessage to and from JSON via Moshi. The three String fields share one adapter,
 * while richText, relatedContent and followupContent each get their own adapter from the Moshi
 * instance, so their nested objects are parsed by whatever adapters Moshi resolves for those
 * types. fromJson gathers values by key index and builds the message at the end. toJson writes all
 * six names in declaration order.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OutputMessageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OutputMessage>() {
    /**
     * Positions here drive the when branches, from role at 0 to finishReason at 5. finishReason
     * uses the same String adapter as indices 0 and 1 despite its later index.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "role",
            "contentType",
            "richText",
            "relatedContent",
            "followupContent",
            "finishReason",
        )

    /**
     * Shared by role, contentType and finishReason; the name argument only labels the lookup.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "role",
        )

    private val richTextAdapter: JsonAdapter<RichText?> =
        moshi.adapter(
            RichText::class.java,
            emptySet(),
            "richText",
        )

    private val relatedContentAdapter: JsonAdapter<RelatedContent?> =
        moshi.adapter(
            RelatedContent::class.java,
            emptySet(),
            "relatedContent",
        )

    private val followupContentAdapter: JsonAdapter<FollowupContent?> =
        moshi.adapter(
            FollowupContent::class.java,
            emptySet(),
            "followupContent",
        )

    /**
     * Absent keys leave their property null, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): OutputMessage {
        var role: String? = null
        var contentType: String? = null
        var richText: RichText? = null
        var relatedContent: RelatedContent? = null
        var followupContent: FollowupContent? = null
        var finishReason: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their entire value, nested or not,
                    // so the reader stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    role = stringAdapter.fromJson(reader)
                }
                1 -> {
                    contentType = stringAdapter.fromJson(reader)
                }
                2 -> {
                    richText = richTextAdapter.fromJson(reader)
                }
                3 -> {
                    relatedContent = relatedContentAdapter.fromJson(reader)
                }
                4 -> {
                    followupContent = followupContentAdapter.fromJson(reader)
                }
                5 -> {
                    finishReason = stringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return OutputMessage(
            role = role,
            contentType = contentType,
            richText = richText,
            relatedContent = relatedContent,
            followupContent = followupContent,
            finishReason = finishReason,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: OutputMessage?,
    ) {
        // Only a null top-level value is rejected; null properties inside value are passed on to
        // the child adapters.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("role")
        stringAdapter.toJson(writer, value.role)
        writer.name("contentType")
        stringAdapter.toJson(writer, value.contentType)
        writer.name("richText")
        richTextAdapter.toJson(writer, value.richText)
        writer.name("relatedContent")
        relatedContentAdapter.toJson(writer, value.relatedContent)
        writer.name("followupContent")
        followupContentAdapter.toJson(writer, value.followupContent)
        writer.name("finishReason")
        stringAdapter.toJson(writer, value.finishReason)
        writer.endObject()
    }

    /**
     * Capacity 35 = 20 + 2 + 13 characters, the exact output length.
     */
    override fun toString(): String =
        buildString(35) {
            append("GeneratedJsonAdapter")
            append('(')
            append("OutputMessage")
            append(')')
        }
}
