/*
 * Converts CodeData to and from a JSON object, in the shape of a Moshi generated adapter. "code"
 * is the only field it reads or writes, and both directions go through one nullable String
 * adapter.
 */
package com.hihonor.feed.net.interceptor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("SpellCheckingInspection", "UNCHECKED_CAST", "RedundantVisibilityModifier")
internal class CodeDataJsonAdapter(moshi: Moshi) : JsonAdapter<CodeData>() {
    /**
     * Prebuilt once so that selectName can match "code" by index instead of comparing strings for
     * every field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "errorCode"
        )

    override fun toString(): String =
        buildString(30) { append("GeneratedJsonAdapter(CodeData)") }

    /**
     * Fields may arrive in any order. Unknown names are skipped together with their values. A
     * missing "code" leaves errorCode null, and a repeated "code" keeps the last value read.
     */
    override fun fromJson(reader: JsonReader): CodeData {
        reader.beginObject()
        var errorCode: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> errorCode = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CodeData(
            errorCode = errorCode
        )
    }

    /**
     * A null CodeData is rejected with NullPointerException. The "code" name is always written,
     * and its value goes through the nullable adapter even when it is null.
     */
    override fun toJson(writer: JsonWriter, value: CodeData?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.errorCode)
        writer.endObject()
    }
}
