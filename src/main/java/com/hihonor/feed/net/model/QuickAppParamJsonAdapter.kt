/*
 * Reads and writes QuickAppParam as a JSON object through Moshi's streaming API. fromJson collects
 * up to five string values into locals chosen by their position in the options table, then builds
 * the object once the reader leaves the object; toJson writes the five keys back in fixed order.
 * One nullable-string adapter, looked up once at construction, serves every field in both
 * directions.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class QuickAppParamJsonAdapter(moshi: Moshi) : JsonAdapter<QuickAppParam>() {
    /**
     * Positions 0 to 4 in this list are the numbers matched by the when in fromJson; adding or
     * reordering a key means updating both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "appName", "deepLink", "minPlatformVersion", "minVersionCode", "pkgName"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "appName"
    )

    override fun fromJson(reader: JsonReader): QuickAppParam {
        reader.beginObject()
        var appName: String? = null
        var deepLink: String? = null
        var minPlatformVersion: String? = null
        var minVersionCode: String? = null
        var pkgName: String? = null
        while (reader.hasNext()) {
            // An unmatched key yields -1 and is dropped along with its value; a key seen twice
            // keeps its last value, and absent keys stay null.
            when (reader.selectName(options)) {
                0 -> appName = nullableStringAdapter.fromJson(reader)
                1 -> deepLink = nullableStringAdapter.fromJson(reader)
                2 -> minPlatformVersion = nullableStringAdapter.fromJson(reader)
                3 -> minVersionCode = nullableStringAdapter.fromJson(reader)
                4 -> pkgName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return QuickAppParam(
            appName = appName,
            deepLink = deepLink,
            minPlatformVersion = minPlatformVersion,
            minVersionCode = minVersionCode,
            pkgName = pkgName
        )
    }

    override fun toJson(writer: JsonWriter, value: QuickAppParam?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appName")
        nullableStringAdapter.toJson(writer, value.appName)
        writer.name("deepLink")
        nullableStringAdapter.toJson(writer, value.deepLink)
        writer.name("minPlatformVersion")
        nullableStringAdapter.toJson(writer, value.minPlatformVersion)
        writer.name("minVersionCode")
        nullableStringAdapter.toJson(writer, value.minVersionCode)
        writer.name("pkgName")
        nullableStringAdapter.toJson(writer, value.pkgName)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 35 equals the length of GeneratedJsonAdapter(QuickAppParam): 21 + 13 + 1.
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("QuickAppParam").append(')')
        }
    }
}
