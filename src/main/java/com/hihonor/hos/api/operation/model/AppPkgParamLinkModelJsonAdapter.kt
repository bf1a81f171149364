/*
 * Reads and writes AppPkgParamLinkModel as a JSON object with the keys "appName" and "pkgName",
 * using one shared nullable String adapter for both. fromJson matches keys by their position in
 * options, skips any other key, and assigns the properties to a new model only after the closing
 * brace. toJson writes both keys in the same order.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GeneratedJsonAdapter for [AppPkgParamLinkModel].
 *
 * @see AppPkgParamLinkModel
 */
public class AppPkgParamLinkModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppPkgParamLinkModel>() {
    /**
     * Index 0 is appName and 1 is pkgName in fromJson's when, so the two must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appName", "pkgName")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "appName")

    override fun fromJson(reader: JsonReader): AppPkgParamLinkModel {
        var appName: String? = null
        var pkgName: String? = null
        // Both properties start as null in the model, so a key given as null and a missing key
        // give the same result; the flags matter only if those defaults change.
        var appNameSet = false
        var pkgNameSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    appName = nullableStringAdapter.fromJson(reader)
                    appNameSet = true
                }
                1 -> {
                    pkgName = nullableStringAdapter.fromJson(reader)
                    pkgNameSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AppPkgParamLinkModel().apply {
            if (appNameSet) {
                this.appName = appName
            }
            if (pkgNameSet) {
                this.pkgName = pkgName
            }
        }
    }

    /**
     * A null value throws instead of writing JSON null; nullSafe() is needed to accept one.
     */
    override fun toJson(writer: JsonWriter, value: AppPkgParamLinkModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appName")
        nullableStringAdapter.toJson(writer, value.appName)
        writer.name("pkgName")
        nullableStringAdapter.toJson(writer, value.pkgName)
        writer.endObject()
    }

    /**
     * 42 = 21 for "GeneratedJsonAdapter(" + 20 for "AppPkgParamLinkModel" + 1 for ")".
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("AppPkgParamLinkModel").append(')')
    }
}
