/*
 * Reads and writes QuickAppParamLinkModel as a JSON object with five String keys. fromJson walks
 * the object once, storing each known key in a local variable plus a presence flag, then copies
 * only the keys it saw into a new QuickAppParamLinkModel. toJson writes all five keys in the same
 * order as options. A single String adapter from the Moshi instance serves every field.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class QuickAppParamLinkModelJsonAdapter(moshi: Moshi) : JsonAdapter<QuickAppParamLinkModel>() {
    /**
     * Index order here drives the when in fromJson, so appName is 0 and pkgName is 4. Adding a key
     * means adding a branch with its index.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("appName", "deepLink", "minPlatformVersion", "minVersionCode", "pkgName")

    /**
     * The String adapter reads with nextString, which also accepts a JSON number and returns its
     * text.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "appName")

    override fun fromJson(reader: JsonReader): QuickAppParamLinkModel {
        reader.beginObject()
        var appName: String? = null
        var deepLink: String? = null
        var minPlatformVersion: String? = null
        var minVersionCode: String? = null
        var pkgName: String? = null
        var appNameSet = 0
        var deepLinkSet = 0
        var minPlatformVersionSet = 0
        var minVersionCodeSet = 0
        var pkgNameSet = 0
        // If a key repeats in the input, it overwrites the earlier value, so the last occurrence
        // wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    appName = nullableStringAdapter.fromJson(reader)
                    appNameSet = 1
                }

                1 -> {
                    deepLink = nullableStringAdapter.fromJson(reader)
                    deepLinkSet = 1
                }

                2 -> {
                    minPlatformVersion = nullableStringAdapter.fromJson(reader)
                    minPlatformVersionSet = 1
                }

                3 -> {
                    minVersionCode = nullableStringAdapter.fromJson(reader)
                    minVersionCodeSet = 1
                }

                4 -> {
                    pkgName = nullableStringAdapter.fromJson(reader)
                    pkgNameSet = 1
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All fields start null, so a missing key and an explicit JSON null produce the same null
        // field.
        val result = QuickAppParamLinkModel()
        if (appNameSet == 1) {
            result.appName = appName
        }
        if (deepLinkSet == 1) {
            result.deepLink = deepLink
        }
        if (minPlatformVersionSet == 1) {
            result.minPlatformVersion = minPlatformVersion
        }
        if (minVersionCodeSet == 1) {
            result.minVersionCode = minVersionCode
        }
        if (pkgNameSet == 1) {
            result.pkgName = pkgName
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: QuickAppParamLinkModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // With default writer settings, Moshi omits a key whose value is null, so the output may
        // hold fewer than five keys.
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


    /**
     * Returns a fixed label naming the model, for use when the adapter is printed.
     */
    override fun toString() = "GeneratedJsonAdapter(QuickAppParamLinkModel)"
}
