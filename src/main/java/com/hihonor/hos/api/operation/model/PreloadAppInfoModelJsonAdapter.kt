/*
 * Reads and writes PreloadAppInfoModel as a JSON object with appPkgName and landingPageUrl keys.
 * fromJson stores each known key in a local variable with a presence flag and copies only the keys
 * it saw into a new PreloadAppInfoModel. toJson writes both keys in a fixed order, and both
 * directions share one String adapter.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PreloadAppInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<PreloadAppInfoModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("appPkgName", "landingPageUrl")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(), "appPkgName"
    )

    override fun fromJson(reader: JsonReader): PreloadAppInfoModel {
        reader.beginObject()
        var appPkgName: String? = null
        var landingPageUrl: String? = null
        var appPkgNameSet = 0
        var landingPageUrlSet = 0
        while (reader.hasNext()) {
            // selectName returns the key's index in options, 0 or 1, or -1 for a name not listed.
            // For -1, both the name and its value are skipped.
            when (reader.selectName(options)) {
                0 -> {
                    appPkgName = nullableStringAdapter.fromJson(reader)
                    appPkgNameSet = 1
                }
                1 -> {
                    landingPageUrl = nullableStringAdapter.fromJson(reader)
                    landingPageUrlSet = 1
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Both fields start null, so a missing key and an explicit JSON null give the same result
        // here.
        val result = PreloadAppInfoModel()
        if (appPkgNameSet == 1) {
            result.appPkgName = appPkgName
        }
        if (landingPageUrlSet == 1) {
            result.landingPageUrl = landingPageUrl
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: PreloadAppInfoModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appPkgName")
        nullableStringAdapter.toJson(writer, value.appPkgName)
        writer.name("landingPageUrl")
        nullableStringAdapter.toJson(writer, value.landingPageUrl)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the model, for logs and debugging.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PreloadAppInfoModel").append(')')
    }
}
