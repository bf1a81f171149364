/*
 * Reads and writes ResponseTemplate<T> for a single concrete T given to it at run time. The
 * payload goes through an adapter that Moshi resolves for that type, and both message fields share
 * one nullable string adapter. Unknown keys are skipped, and no key is required.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Type

class ResponseTemplateJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<ResponseTemplate<T>>() {
    init {
        // types holds the resolved argument for T. For example, ResponseTemplate<List<X>> passes
        // [List<X>], so the size must be exactly 1.
        require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], " +
                "but received ${types.size}" }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("data", "cnMessage", "code")

    private val nullableTNullableAnyAdapter: JsonAdapter<T> =
        moshi.adapter(types[0], emptySet(),
        "data")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cnMessage")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): ResponseTemplate<T> {
        var data: T? = null
        var cnMessage: String? = null
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The adapter for T decides how data is parsed; a JSON null or an absent key
                // leaves data null.
                0 -> data = nullableTNullableAnyAdapter.fromJson(reader)
                1 -> cnMessage = nullableStringAdapter.fromJson(reader)
                2 -> code = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The unchecked cast does not check for null, so a missing data key reaches the
        // constructor as null, whatever T is.
        return ResponseTemplate<T>(
            data = data as T,
            cnMessage = cnMessage,
            code = code
        )
    }

    override fun toJson(writer: JsonWriter, value_: ResponseTemplate<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableTNullableAnyAdapter.toJson(writer, value_.data)
        writer.name("cnMessage")
        nullableStringAdapter.toJson(writer, value_.cnMessage)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ResponseTemplate)"
}
