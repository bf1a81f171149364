/*
 * Maps a JSON object with five string keys to and from SmartServiceInfo.NativeParam using Moshi's
 * streaming reader and writer. Reading sends every recognised value through one shared nullable
 * String adapter and builds the object after the closing brace. Writing emits the same keys in the
 * same order, and no state is kept between calls.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SmartServiceInfo_NativeParamJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SmartServiceInfo.NativeParam>() {
    /**
     * Each key's position in this list is the number that fromJson matches in its when branches,
     * so reordering keys means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "appName",
            "pkgName",
            "minAndroidApiLevel",
            "minVersionCode",
            "deepLink",
        )

    /**
     * One adapter serves all five string fields, and a JSON null reads back as Kotlin null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "appName")

    override fun fromJson(reader: JsonReader): SmartServiceInfo.NativeParam {
        var appName: String? = null
        var pkgName: String? = null
        var minAndroidApiLevel: String? = null
        var minVersionCode: String? = null
        var deepLink: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values. A repeated key
            // overwrites the earlier value, and a missing key leaves its field null.
            when (reader.selectName(options)) {
                0 -> appName = nullableStringAdapter.fromJson(reader)
                1 -> pkgName = nullableStringAdapter.fromJson(reader)
                2 -> minAndroidApiLevel = nullableStringAdapter.fromJson(reader)
                3 -> minVersionCode = nullableStringAdapter.fromJson(reader)
                4 -> deepLink = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Every argument is a positional String?, so this order must follow the constructor's
        // parameter order. A mismatch would put values in the wrong fields without any error.
        return SmartServiceInfo.NativeParam(appName, pkgName, minAndroidApiLevel, minVersionCode, deepLink)
    }

    override fun toJson(
        writer: JsonWriter,
        param: SmartServiceInfo.NativeParam?,
    ) {
        if (param == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All five keys are written even when a value is null; with Moshi's default writer setting
        // (serializeNulls off), a null value also drops its key.
        writer.beginObject()
        writer.name("appName")
        nullableStringAdapter.toJson(writer, param.appName)

        writer.name("pkgName")
        nullableStringAdapter.toJson(writer, param.pkgName)

        writer.name("minAndroidApiLevel")
        nullableStringAdapter.toJson(writer, param.minAndroidApiLevel)

        writer.name("minVersionCode")
        nullableStringAdapter.toJson(writer, param.minVersionCode)

        writer.name("deepLink")
        nullableStringAdapter.toJson(writer, param.deepLink)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SmartServiceInfo.NativeParam)"
}
