/*
 * Maps a five-string JSON object to and from SmartServiceInfo.QuickAppParam using a single shared
 * nullable String adapter. Reading collects the values by key in any order and builds the object
 * once the object ends. Writing emits all five keys in the fixed order given below.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SmartServiceInfo_QuickAppParamJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SmartServiceInfo.QuickAppParam>() {
    /**
     * Unlike the NativeParam adapter's list, pkgName comes last here and minPlatformVersion takes
     * the second slot, so the index numbers are not shared between the two adapters.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "appName",
            "minPlatformVersion",
            "minVersionCode",
            "deepLink",
            "pkgName",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "appName")

    override fun fromJson(reader: JsonReader): SmartServiceInfo.QuickAppParam {
        var appName: String? = null
        var minPlatformVersion: String? = null
        var minVersionCode: String? = null
        var deepLink: String? = null
        var pkgName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys not in the list give -1 and are skipped with their values. A repeated key keeps
            // its last value, and a missing key leaves null.
            when (reader.selectName(options)) {
                0 -> appName = nullableStringAdapter.fromJson(reader)
                1 -> minPlatformVersion = nullableStringAdapter.fromJson(reader)
                2 -> minVersionCode = nullableStringAdapter.fromJson(reader)
                3 -> deepLink = nullableStringAdapter.fromJson(reader)
                4 -> pkgName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The arguments are positional and all String?, so the order here must follow the
        // constructor exactly. A misordered call still compiles and silently swaps fields.
        return SmartServiceInfo.QuickAppParam(appName, minPlatformVersion, minVersionCode, deepLink, pkgName)
    }

    override fun toJson(
        writer: JsonWriter,
        param: SmartServiceInfo.QuickAppParam?,
    ) {
        if (param == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null fields are still passed to the writer; under Moshi's default serializeNulls
        // setting, such a key is left out of the output.
        writer.beginObject()
        writer.name("appName")
        nullableStringAdapter.toJson(writer, param.appName)

        writer.name("minPlatformVersion")
        nullableStringAdapter.toJson(writer, param.minPlatformVersion)

        writer.name("minVersionCode")
        nullableStringAdapter.toJson(writer, param.minVersionCode)

        writer.name("deepLink")
        nullableStringAdapter.toJson(writer, param.deepLink)

        writer.name("pkgName")
        nullableStringAdapter.toJson(writer, param.pkgName)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SmartServiceInfo.QuickAppParam)"
}
