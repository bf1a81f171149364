/*
 * Reads and writes SettingOneClickDetail as a JSON object with settingPath, a list of strings, and
 * commandForUIAgent. Both properties are nullable and have no defaults, so reading needs no
 * presence mask or reflection. A key that is absent or null simply leaves its field null, and the
 * constructor is called directly. Writing emits both keys in a fixed order.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SettingOneClickDetailJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SettingOneClickDetail>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("settingPath", "commandForUIAgent")

    /**
     * The parameterized List<String> type makes Moshi pick a collection adapter with string
     * elements.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "settingPath")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "commandForUIAgent")

    override fun fromJson(reader: JsonReader): SettingOneClickDetail {
        var settingPath: List<String>? = null
        var commandForUIAgent: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and unknown keys fall to the -1 branch
            // and are skipped.
            when (reader.selectName(options)) {
                0 -> settingPath = listOfStringAdapter.fromJson(reader)
                1 -> commandForUIAgent = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SettingOneClickDetail(
            settingPath = settingPath,
            commandForUIAgent = commandForUIAgent
        )
    }

    /**
     * Null is refused rather than written; nullSafe() gives an adapter that accepts it.
     */
    override fun toJson(writer: JsonWriter, value: SettingOneClickDetail?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("settingPath")
        listOfStringAdapter.toJson(writer, value.settingPath)
        writer.name("commandForUIAgent")
        stringAdapter.toJson(writer, value.commandForUIAgent)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("SettingOneClickDetail").append(')')
    }
}
