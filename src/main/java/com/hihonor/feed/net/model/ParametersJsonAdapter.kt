/*
 * Maps Parameters to and from a JSON object with keys appId, key, path and type, all handled by
 * one nullable String adapter. fromJson reads keys in any order, skips unknown ones, leaves
 * missing ones null and builds the result after endObject. toJson writes all four keys in a fixed
 * order.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

public class ParametersJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Parameters>() {
    /**
     * Positions here must match the cases in fromJson, from index 0 for appId through index 3 for
     * type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appId", "key", "path",
            "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "appId")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Parameters {
        var appId: String? = null
        var key: String? = null
        var path: String? = null
        var type: String? = null
        reader.beginObject()
        // If a key repeats, the later value wins, since each case reassigns the local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> appId = nullableStringAdapter.fromJson(reader)
                1 -> key = nullableStringAdapter.fromJson(reader)
                2 -> path = nullableStringAdapter.fromJson(reader)
                3 -> type = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Parameters(
            appId = appId,
            key = key,
            path = path,
            type = type
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: Parameters?) {
        // A null value is refused here, so nulls must be handled by a nullSafe wrapper before this
        // adapter is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appId")
        nullableStringAdapter.toJson(writer, value.appId)
        writer.name("key")
        nullableStringAdapter.toJson(writer, value.key)
        writer.name("path")
        nullableStringAdapter.toJson(writer, value.path)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    /**
     * Capacity 32 = 20 for GeneratedJsonAdapter, 10 for Parameters and 2 parentheses.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter")
        append('(')
        append("Parameters")
        append(')')
    }
}
