/*
 * Maps a JSON object with string keys appId, type, key and path to and from
 * SmartServiceInfo.SdkParameters. One shared nullable String adapter reads and writes every value.
 * fromJson accepts keys in any order and builds the object at the end, while toJson writes them in
 * the list's order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SmartServiceInfo_SdkParametersJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SmartServiceInfo.SdkParameters>() {
    /**
     * Positions 0 to 3 here are the values fromJson switches on, so editing this list requires
     * matching edits to the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "appId",
            "type",
            "key",
            "path",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "appId")

    override fun fromJson(reader: JsonReader): SmartServiceInfo.SdkParameters {
        var appId: String? = null
        var type: String? = null
        var key: String? = null
        var path: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unlisted key gives -1 and is skipped with its value. For a repeated key the last
            // value wins, and an absent key stays null.
            when (reader.selectName(options)) {
                0 -> appId = nullableStringAdapter.fromJson(reader)
                1 -> type = nullableStringAdapter.fromJson(reader)
                2 -> key = nullableStringAdapter.fromJson(reader)
                3 -> path = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The four String? arguments are positional, so their order must match the constructor or
        // values land in the wrong fields.
        return SmartServiceInfo.SdkParameters(appId, type, key, path)
    }

    override fun toJson(
        writer: JsonWriter,
        parameters: SmartServiceInfo.SdkParameters?,
    ) {
        if (parameters == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null fields are still passed to the writer; with Moshi's default serializeNulls off,
        // their keys do not appear.
        writer.beginObject()
        writer.name("appId")
        nullableStringAdapter.toJson(writer, parameters.appId)

        writer.name("type")
        nullableStringAdapter.toJson(writer, parameters.type)

        writer.name("key")
        nullableStringAdapter.toJson(writer, parameters.key)

        writer.name("path")
        nullableStringAdapter.toJson(writer, parameters.path)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SmartServiceInfo.SdkParameters)"
}
