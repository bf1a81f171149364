/*
 * Converts NativeParamLinkModel to and from JSON with Moshi, using one String adapter for every
 * field. fromJson fills locals and presence flags for the five keys before building the model.
 * toJson emits the keys in the order appName, deepLink, minAndroidApiLevel, minVersionCode,
 * pkgName.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class NativeParamLinkModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NativeParamLinkModel>() {
    /**
     * Positions 0 to 4 here must stay aligned with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appName",
            "deepLink",
            "minAndroidApiLevel",
            "minVersionCode",
            "pkgName")

    /**
     * Shared by all five fields. Moshi's JsonReader.nextString returns a number's string form, so
     * a JSON value such as 28 for minAndroidApiLevel is stored as "28" rather than failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "appName")

    /**
     * Returns a fresh NativeParamLinkModel. A key that never appears keeps the class default, an
     * explicit null overwrites it, unknown keys are skipped, and a repeated key keeps its last
     * value.
     */
    override fun fromJson(reader: JsonReader): NativeParamLinkModel {
        var appName: String? = null
        var deepLink: String? = null
        var minAndroidApiLevel: String? = null
        var minVersionCode: String? = null
        var pkgName: String? = null
        var appNameSet: Boolean
        var deepLinkSet: Boolean
        var minAndroidApiLevelSet: Boolean
        var minVersionCodeSet: Boolean
        var pkgNameSet: Boolean
        reader.beginObject()
        appNameSet = false
        deepLinkSet = false
        minAndroidApiLevelSet = false
        minVersionCodeSet = false
        pkgNameSet = false
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // skipName must come before skipValue so the reader consumes the unknown name
                    // and then its whole value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    appName = this.nullableStringAdapter.fromJson(reader)
                    appNameSet = true
                }
                1 -> {
                    deepLink = this.nullableStringAdapter.fromJson(reader)
                    deepLinkSet = true
                }
                2 -> {
                    minAndroidApiLevel = this.nullableStringAdapter.fromJson(reader)
                    minAndroidApiLevelSet = true
                }
                3 -> {
                    minVersionCode = this.nullableStringAdapter.fromJson(reader)
                    minVersionCodeSet = true
                }
                4 -> {
                    pkgName = this.nullableStringAdapter.fromJson(reader)
                    pkgNameSet = true
                }
            }
        }
        reader.endObject()
        val nativeParamLinkModel = NativeParamLinkModel()
        if (appNameSet) {
            nativeParamLinkModel.appName = appName
        }
        if (deepLinkSet) {
            nativeParamLinkModel.deepLink = deepLink
        }
        if (minAndroidApiLevelSet) {
            nativeParamLinkModel.minAndroidApiLevel = minAndroidApiLevel
        }
        if (minVersionCodeSet) {
            nativeParamLinkModel.minVersionCode = minVersionCode
        }
        if (pkgNameSet) {
            nativeParamLinkModel.pkgName = pkgName
        }
        return nativeParamLinkModel
    }

    /**
     * Writes all five keys even when their values are null, unless the writer drops nulls through
     * its serializeNulls setting. A null model throws instead.
     */
    override fun toJson(writer: JsonWriter, value_: NativeParamLinkModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appName")
        this.nullableStringAdapter.toJson(writer, value_.appName)
        writer.name("deepLink")
        this.nullableStringAdapter.toJson(writer, value_.deepLink)
        writer.name("minAndroidApiLevel")
        this.nullableStringAdapter.toJson(writer, value_.minAndroidApiLevel)
        writer.name("minVersionCode")
        this.nullableStringAdapter.toJson(writer, value_.minVersionCode)
        writer.name("pkgName")
        this.nullableStringAdapter.toJson(writer, value_.pkgName)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NativeParamLinkModel)"
    }
}
