/*
 * Reads and writes ChatMessageReq JSON, where content is required and role falls back to "user"
 * when absent. Both properties go through one non-null String adapter. Unknown keys are skipped,
 * and a repeated key keeps its last value.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ChatMessageReqJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatMessageReq>() {
    private val options: JsonReader.Options = JsonReader.Options.of("content",
            "role")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "content")

    override fun toString(): String = "GeneratedJsonAdapter(ChatMessageReq)"

    override fun fromJson(reader: JsonReader): ChatMessageReq {
        var content: String? = null
        var role: String? = null


        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A content key that is present but null fails at once with unexpectedNull.
                    // This is a separate error from the missingProperty thrown after the loop when
                    // the key never appears.
                    content = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
                            "content", reader)

                }
                1 -> {
                    // An explicit null role is rejected, while an absent role is defaulted.
                    role = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role",
                            "role", reader)

                }
            }
        }
        reader.endObject()
        // The "user" literal repeats the default declared in ChatMessageReq, so changing one
        // requires the same change in the other.
        return ChatMessageReq(
            content = content ?: throw Util.missingProperty("content", "content", reader),
            role = role ?: "user"
        )
    }

    override fun toJson(writer: JsonWriter, value: ChatMessageReq?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        this.stringAdapter.toJson(writer, value.content)

        writer.name("role")
        this.stringAdapter.toJson(writer, value.role)

        writer.endObject()
    }
}
