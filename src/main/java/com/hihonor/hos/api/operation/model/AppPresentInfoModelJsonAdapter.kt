/*
 * Reads and writes AppPresentInfoModel as a JSON object with the keys "appIconUrl" and "appName",
 * using one nullable String adapter for both. fromJson looks up each key's position in options,
 * decodes known keys, skips the rest, and fills a new model once the object is closed. toJson
 * writes both keys in that same order.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GeneratedJsonAdapter for [AppPresentInfoModel].
 *
 * @see AppPresentInfoModel
 */
public class AppPresentInfoModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppPresentInfoModel>() {
    /**
     * selectName returns 0 for "appIconUrl" and 1 for "appName", matching the when branches below;
     * reordering one without the other swaps the two fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appIconUrl", "appName")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "appIconUrl")

    override fun fromJson(reader: JsonReader): AppPresentInfoModel {
        var appIconUrl: String? = null
        var appName: String? = null
        // A repeated key is decoded again and the later value wins; a key given as null ends up
        // the same as a missing one, because both properties already start as null.
        var appIconUrlSet = false
        var appNameSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    appIconUrl = nullableStringAdapter.fromJson(reader)
                    appIconUrlSet = true
                }
                1 -> {
                    appName = nullableStringAdapter.fromJson(reader)
                    appNameSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AppPresentInfoModel().apply {
            if (appIconUrlSet) {
                this.appIconUrl = appIconUrl
            }
            if (appNameSet) {
                this.appName = appName
            }
        }
    }

    /**
     * Throws on a null model instead of writing JSON null, so nullable values need nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: AppPresentInfoModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appIconUrl")
        nullableStringAdapter.toJson(writer, value.appIconUrl)
        writer.name("appName")
        nullableStringAdapter.toJson(writer, value.appName)
        writer.endObject()
    }

    /**
     * 41 = 21 for "GeneratedJsonAdapter(" + 19 for "AppPresentInfoModel" + 1 for ")".
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("AppPresentInfoModel").append(')')
    }
}
