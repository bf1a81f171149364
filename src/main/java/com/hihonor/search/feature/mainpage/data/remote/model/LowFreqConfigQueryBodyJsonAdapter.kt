/*
 * Converts LowFreqConfigQueryBody to and from JSON with a required queryList and a nullable tInfo.
 * fromJson reads the keys in any order, skips unknown ones and then calls the constructor
 * directly, since neither property has a default to fill in. toJson writes both keys and throws on
 * a null value.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class LowFreqConfigQueryBodyJsonAdapter(moshi: Moshi) : JsonAdapter<LowFreqConfigQueryBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("queryList", "tInfo")
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "queryList")
    private val nullableTerminalInfoAdapter: JsonAdapter<TerminalInfo?> =
        moshi.adapter(TerminalInfo::class.java, emptySet(), "tInfo")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): LowFreqConfigQueryBody {
        reader.beginObject()
        var queryList: List<String>? = null
        var tInfo: TerminalInfo? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    queryList = listOfStringAdapter.fromJson(reader)
                    // A JSON null for queryList is rejected at once; a missing queryList key is
                    // caught after the loop by missingProperty.
                    if (queryList == null) throw Util.unexpectedNull("queryList",
                        "queryList", reader)
                }

                1 -> {
                    // tInfo may be null or absent; either way the body gets null, since the
                    // property has no default.
                    tInfo = nullableTerminalInfoAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (queryList == null) throw Util.missingProperty("queryList",
            "queryList", reader) else LowFreqConfigQueryBody(queryList = queryList, tInfo = tInfo)
    }

    override fun toJson(writer: JsonWriter, value: LowFreqConfigQueryBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("queryList")
        this.listOfStringAdapter.toJson(writer, value.queryList)
        // A null tInfo goes to the adapter as a JSON null; whether the key is then kept depends on
        // the writer's serializeNulls setting.
        writer.name("tInfo")
        this.nullableTerminalInfoAdapter.toJson(writer, value.tInfo)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        this.append("GeneratedJsonAdapter(LowFreqConfigQueryBody)")
    }
}
