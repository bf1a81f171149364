/*
 * Converts HotAppNegBackReq to and from JSON with Moshi. It reads keys in any order into nullable
 * locals and builds the object after the JSON object ends. No field has a default, so it needs no
 * bitmask and no reflective constructor.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HotAppNegBackReqJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HotAppNegBackReq>() {
    /**
     * selectName returns the index of the matching key in this list, and that index picks the when
     * branch below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sceneCode", "negativeCode",
        "appName", "packageName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "sceneCode")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "negativeCode")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("HotAppNegBackReq").append(')')
    }

    override fun fromJson(reader: JsonReader): HotAppNegBackReq {
        var sceneCode: String? = null
        var negativeCode: String? = null
        var appName: String? = null
        var packageName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // sceneCode rejects an explicit null at once, while the other three fields accept
                // null; a repeated key keeps the last value.
                0 -> sceneCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sceneCode",
                        "sceneCode", reader
                )
                1 -> negativeCode = nullableStringAdapter.fromJson(reader)
                2 -> appName = nullableStringAdapter.fromJson(reader)
                3 -> packageName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
            }
            reader.endObject()
        // A missing sceneCode key is reported only after the whole object has been read, while
        // missing optional keys stay null.
        return HotAppNegBackReq(
                sceneCode = sceneCode ?: throw Util.missingProperty("sceneCode", "sceneCode", reader),
                negativeCode = negativeCode,
                appName = appName,
                packageName = packageName
        )
    }

    /**
     * Writes all four keys in declaration order; the object itself must be non-null, so callers
     * that need to write null wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: HotAppNegBackReq?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sceneCode")
        stringAdapter.toJson(writer, value_.sceneCode)
        writer.name("negativeCode")
        nullableStringAdapter.toJson(writer, value_.negativeCode)
        writer.name("appName")
        nullableStringAdapter.toJson(writer, value_.appName)
        writer.name("packageName")
        nullableStringAdapter.toJson(writer, value_.packageName)
        writer.endObject()
    }
}
