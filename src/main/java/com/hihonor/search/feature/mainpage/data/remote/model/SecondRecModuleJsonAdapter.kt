/*
 * Converts SecondRecModule objects to and from JSON objects with the keys moduleCode and
 * templateCode, handing each value to one shared string adapter obtained from the given Moshi.
 * fromJson and toJson work independently and keep no state between calls beyond the adapters built
 * at construction.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SecondRecModuleJsonAdapter(moshi: Moshi) : JsonAdapter<SecondRecModule>() {

    /**
     * Index order here is what selectName returns, so it must match the when branches in fromJson:
     * 0 is moduleCode and 1 is templateCode.
     */
    private val options = JsonReader.Options.of(
        "moduleCode",
        "templateCode",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "moduleCode")

    override fun fromJson(reader: JsonReader): SecondRecModule {
        var moduleCode: String? = null
        var templateCode: String? = null

        reader.beginObject()

        // A missing key leaves its field null, and a repeated key keeps the last value read.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> moduleCode = nullableStringAdapter.fromJson(reader)
                1 -> templateCode = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return SecondRecModule(
            moduleCode = moduleCode,
            templateCode = templateCode,
        )
    }

    override fun toJson(writer: JsonWriter, value: SecondRecModule?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("moduleCode")
        nullableStringAdapter.toJson(writer, value.moduleCode)
        writer.name("templateCode")
        nullableStringAdapter.toJson(writer, value.templateCode)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SecondRecModule)"
    }
}
