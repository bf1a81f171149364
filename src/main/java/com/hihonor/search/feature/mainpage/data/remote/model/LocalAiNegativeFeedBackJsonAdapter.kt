/*
 * Maps a LocalAiNegativeFeedBack to and from a flat JSON object with keys wordCode, wordDesc and
 * wordType. Reading matches names through an options table and fills three locals that start as
 * null. It uses one shared string adapter for both text fields and a boxed Int adapter for the
 * type, and it skips any unknown key. Writing emits the three keys in a fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LocalAiNegativeFeedBackJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocalAiNegativeFeedBack>() {
    /**
     * Indices 0 to 2 here must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("wordCode", "wordDesc", "wordType")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "wordCode")
    /**
     * javaObjectType asks for the boxed Integer adapter, so the field can hold null where a
     * primitive int could not.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "wordType")

    override fun fromJson(reader: JsonReader): LocalAiNegativeFeedBack {
        var wordCode: String? = null
        var wordDesc: String? = null
        var wordType: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> wordCode = nullableStringAdapter.fromJson(reader)
                1 -> wordDesc = nullableStringAdapter.fromJson(reader)
                2 -> wordType = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Skipping the name and then the value keeps unrelated keys from breaking the
                    // parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing keys stay null; for example {"wordCode":"a"} yields wordDesc = null and wordType
        // = null.
        return LocalAiNegativeFeedBack(
            wordCode = wordCode,
            wordDesc = wordDesc,
            wordType = wordType
        )
    }

    override fun toJson(writer: JsonWriter, back: LocalAiNegativeFeedBack?) {
        // A null object is rejected here, so callers must handle null before they call this.
        if (back == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("wordCode")
        nullableStringAdapter.toJson(writer, back.wordCode)
        writer.name("wordDesc")
        nullableStringAdapter.toJson(writer, back.wordDesc)
        writer.name("wordType")
        nullableIntAdapter.toJson(writer, back.wordType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LocalAiNegativeFeedBack)"
}
