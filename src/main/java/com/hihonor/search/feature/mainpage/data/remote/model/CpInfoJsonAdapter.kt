/*
 * Maps CpInfo to and from a JSON object with code and name keys, both decoded as nullable strings.
 * fromJson skips unknown keys and passes what it read, or null for a missing key, to the
 * constructor. toJson refuses a null CpInfo and writes both keys.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CpInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CpInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "name")

    /**
     * One nullable String adapter handles both code and name.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "code",
    )

    override fun fromJson(reader: JsonReader): CpInfo {
        reader.beginObject()
        var code: String? = null
        var name: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The case number is the key's position in options; if a key repeats, the last
                // value wins.
                0 -> code = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CpInfo(
            code,
            name,
        )
    }

    override fun toJson(writer: JsonWriter, value: CpInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CpInfo)"
}
