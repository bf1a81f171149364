/*
 * Maps IntentInfo to and from a JSON object with the keys firstIntent and originalIntent, through
 * one shared String adapter. Any other key is skipped together with its value, and toJson always
 * writes both keys.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class IntentInfoJsonAdapter(moshi: Moshi) : JsonAdapter<IntentInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "firstIntent", "originalIntent"
    )
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "firstIntent"
    )

    override fun fromJson(reader: JsonReader): IntentInfo {
        var first: String? = null; var original: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0  -> first = stringAdapter.fromJson(reader)
                1  -> original = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // No mask or defaults constructor is needed, because both parameters are nullable with no
        // defaults. A missing key passes null, and a repeated key keeps its last value.
        return IntentInfo(first, original)
    }

    override fun toJson(writer: JsonWriter, value: IntentInfo?) {
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("firstIntent"); stringAdapter.toJson(writer, value.firstIntent)
        writer.name("originalIntent"); stringAdapter.toJson(writer, value.originalIntent)
        writer.endObject()
    }

    /**
     * 32 is the length of GeneratedJsonAdapter(IntentInfo).
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("IntentInfo").append(')')
    }
}
