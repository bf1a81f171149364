/*
 * Reads and writes BannerAppInfoModel as a JSON object with the keys "appId", "appName" and
 * "pkgName", all decoded and encoded by one shared nullable String adapter. fromJson maps each key
 * to its index in options, records which keys were present, and copies those values into a new
 * model after endObject. toJson always writes all three keys in the options order, and a null
 * model throws.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GeneratedJsonAdapter for [BannerAppInfoModel].
 *
 * @see BannerAppInfoModel
 */
public class BannerAppInfoModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BannerAppInfoModel>() {
    /**
     * The index selectName returns must match the when branches: "appId" 0, "appName" 1 and
     * "pkgName" 2; inserting a name before "pkgName" would make it arrive as 3, which no branch
     * handles, so it would be silently ignored.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appId", "appName", "pkgName")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "appId")

    override fun fromJson(reader: JsonReader): BannerAppInfoModel {
        var appId: String? = null
        var appName: String? = null
        var pkgName: String? = null
        // The flags separate a missing key from one sent as null; since all three properties start
        // as null, both cases give the same model.
        var appIdSet = false
        var appNameSet = false
        var pkgNameSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    appId = nullableStringAdapter.fromJson(reader)
                    appIdSet = true
                }
                1 -> {
                    appName = nullableStringAdapter.fromJson(reader)
                    appNameSet = true
                }
                2 -> {
                    pkgName = nullableStringAdapter.fromJson(reader)
                    pkgNameSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The whole value under an unknown key is consumed, nested objects and arrays
                    // included, so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader just after this object for whatever
        // encloses it.
        reader.endObject()
        return BannerAppInfoModel().apply {
            if (appIdSet) {
                this.appId = appId
            }
            if (appNameSet) {
                this.appName = appName
            }
            if (pkgNameSet) {
                this.pkgName = pkgName
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: BannerAppInfoModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are still passed to the writer; the writer's serializeNulls setting
        // decides whether they appear as null or are left out.
        writer.beginObject()
        writer.name("appId")
        nullableStringAdapter.toJson(writer, value.appId)
        writer.name("appName")
        nullableStringAdapter.toJson(writer, value.appName)
        writer.name("pkgName")
        nullableStringAdapter.toJson(writer, value.pkgName)
        writer.endObject()
    }

    /**
     * 40 = 21 for "GeneratedJsonAdapter(" + 18 for "BannerAppInfoModel" + 1 for ")".
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("BannerAppInfoModel").append(')')
    }
}
