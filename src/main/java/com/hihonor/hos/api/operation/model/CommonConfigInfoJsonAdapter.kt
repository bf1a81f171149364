/*
 * Reads and writes CommonConfigInfo as a JSON object in which both subMethod and data must be
 * present and non-null. fromJson fills local variables in a single pass and rejects an explicit
 * null as soon as it is read. After the object closes, it rejects any key that never appeared, and
 * only then calls the constructor.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommonConfigInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommonConfigInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("subMethod", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "subMethod")

    /**
     * data goes through Moshi's adapter for Any, so its runtime type follows the JSON: objects
     * become maps, arrays become lists, and numbers become Double, so 3 reads back as 3.0.
     */
    private val anyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(), "data")

    override fun toString(): String = "GeneratedJsonAdapter(CommonConfigInfo)"

    override fun fromJson(reader: JsonReader): CommonConfigInfo {
        var subMethod: String? = null
        var data_: Any? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    subMethod = stringAdapter.fromJson(reader)
                    // There are two distinct failures: {"subMethod":null} fails here as an
                    // unexpected null, while omitting subMethod fails after endObject as a missing
                    // property.
                    if (subMethod == null) {
                        throw Util.unexpectedNull("subMethod", "subMethod", reader)
                    }
                }
                1 -> {
                    data_ = anyAdapter.fromJson(reader)
                    if (data_ == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (subMethod == null) {
            throw Util.missingProperty("subMethod", "subMethod", reader)
        }
        if (data_ == null) {
            throw Util.missingProperty("data_", "data", reader)
        }
        return CommonConfigInfo(
                subMethod,
                data_
        )
    }

    override fun toJson(writer: JsonWriter, value_: CommonConfigInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subMethod")
        stringAdapter.toJson(writer, value_.subMethod)
        writer.name("data")
        anyAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
