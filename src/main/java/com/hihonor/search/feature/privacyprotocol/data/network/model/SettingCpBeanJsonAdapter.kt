/*
 * Converts SettingCpBean to and from JSON with the keys cpCode, switchStatus, label and type. One
 * String adapter serves cpCode and label, and one Int adapter serves switchStatus and type.
 * fromJson collects the values into locals and calls the constructor once the object ends.
 */
package com.hihonor.search.feature.privacyprotocol.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SettingCpBeanJsonAdapter (
    moshi: Moshi
) : JsonAdapter<SettingCpBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cpCode","switchStatus",
        "label",
        "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "cpCode")

    private val intAdapterType: Class<Int> = Int::class.javaObjectType

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(intAdapterType, emptySet(),
        "switchStatus")


    /**
     * 35 is the exact length: a 21-character prefix, 13 for the class name and one parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("SettingCpBean").append(')')
    }

    override fun fromJson(reader: JsonReader): SettingCpBean  {
        var cpCode: String? = null
        // These starting values repeat the constructor defaults, so input without switchStatus
        // gives 1 and input without type gives 0, the same as calling SettingCpBean() directly.
        var switchStatus: Int? = 1
        var label: String? = null
        var type: Int? = 0

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> cpCode = stringAdapter.fromJson(reader)
                1 -> switchStatus = intAdapter.fromJson(reader)
                2 -> label = stringAdapter.fromJson(reader)
                3 -> type = intAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SettingCpBean(
            cpCode = cpCode,
            switchStatus = switchStatus,
            label = label,
            type = type
        )
    }

    override fun toJson(writer: JsonWriter, value_: SettingCpBean?): Unit = with(writer) {
        // Null is rejected because this method writes an object for every bean; callers that need
        // JSON null must use this adapter's nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        beginObject()
        name("cpCode")
        stringAdapter.toJson(this, value_.cpCode)
        name("switchStatus")
        intAdapter.toJson(this, value_.switchStatus)
        name("label")
        stringAdapter.toJson(this, value_.label)
        name("type")
        intAdapter.toJson(this, value_.type)
        endObject()
    }
}
