/*
 * Converts LocalSearchConfigReq to and from a JSON object with a single dataType key, using a
 * Moshi list-of-string adapter for the value. fromJson walks the object's keys, keeps the last
 * dataType value seen and skips every other key. toJson always writes the dataType key and throws
 * on a null request.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class LocalSearchConfigReqJsonAdapter(moshi: Moshi) : JsonAdapter<LocalSearchConfigReq>() {
    private val options: JsonReader.Options = JsonReader.Options.of("dataType")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "dataType")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): LocalSearchConfigReq {
        reader.beginObject()
        var dataType: List<String>? = null
        while (reader.hasNext()) {
            // selectName returns 0 for dataType and -1 for any other key without consuming it, so
            // the -1 branch must skip both the name and its value to keep the reader aligned on
            // the next key.
            when (reader.selectName(options)) {
                0 -> dataType = this.nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing dataType key and a JSON null both reach the constructor as null.
        return LocalSearchConfigReq(dataType = dataType)
    }

    override fun toJson(writer: JsonWriter, value: LocalSearchConfigReq?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dataType")
        this.nullableListOfStringAdapter.toJson(writer, value.dataType)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        this.append("GeneratedJsonAdapter(LocalSearchConfigReq)") }
}
