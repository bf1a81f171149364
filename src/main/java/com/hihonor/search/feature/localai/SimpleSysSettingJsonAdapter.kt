/*
 * Converts SimpleSysSetting to and from a JSON object whose "path" and "title" keys must both hold
 * non-null strings. fromJson matches each key by its index in options, collects the two values,
 * then builds the setting, while toJson writes both keys back in a fixed order. The url property
 * is never read or written here, so a parsed setting always has url null.
 */
package com.hihonor.search.feature.localai

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Simple sys setting json adapter
 *
 */
class SimpleSysSettingJsonAdapter (moshi: Moshi) : JsonAdapter<SimpleSysSetting>() {

    /**
     * The order here fixes the indexes: selectName returns 0 for "path" and 1 for "title", which
     * the when branches in fromJson rely on.
     */
    private val options = JsonReader.Options.of(
        "path",
        "title",
    )

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "settingPath")

    override fun fromJson(reader: JsonReader): SimpleSysSetting {
        var settingPath: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            val selectedName = reader.selectName(options)
            when (selectedName) {
                0 -> settingPath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "settingPath", "path", reader
                )
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title", "title", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader aligned, so unknown
                    // keys are ignored instead of failing the parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws missingProperty here; if a key repeats, its last value
        // wins.
        return SimpleSysSetting(
            settingPath = settingPath ?: throw Util.missingProperty("settingPath", "path", reader),
            title = title?: throw Util.missingProperty("title", "title", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: SimpleSysSetting?) {
        // A null value throws, so callers that need nulls must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("path")
        stringAdapter.toJson(writer, value.settingPath)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("SimpleSysSetting")
        append(')')
    }
}
