/*
 * Converts SdkParametersModel to and from a JSON object with the string names appId, key, path and
 * type. fromJson reads each known name into a local through one shared nullable-string adapter and
 * skips every other name. It then builds the model and copies in only the fields the input
 * contained. toJson writes all four names in a fixed order.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SdkParametersModelJsonAdapter(moshi: Moshi) : JsonAdapter<SdkParametersModel>() {
    /**
     * Each name's position here is the index that selectName returns, so the when branches 0 to 3
     * must keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appId", "key", "path", "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "appId"
    )

    /**
     * The capacity of 40 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 18
     * for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SdkParametersModel")
        append(')')
    }

    override fun fromJson(reader: JsonReader): SdkParametersModel {
        var appId: String? = null
        var key: String? = null
        var path: String? = null
        var type: String? = null
        // These flags record whether a name appeared, so an absent name keeps the model's own
        // default; if a name is repeated in the input, its last value wins.
        var appId_isSet = false
        var key_isSet = false
        var path_isSet = false
        var type_isSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names yield -1, and both the name and its value are skipped so that
                    // the loop stays on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    appId = nullableStringAdapter.fromJson(reader)
                    appId_isSet = true
                }
                1 -> {
                    key = nullableStringAdapter.fromJson(reader)
                    key_isSet = true
                }
                2 -> {
                    path = nullableStringAdapter.fromJson(reader)
                    path_isSet = true
                }
                3 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    type_isSet = true
                }
            }
        }
        reader.endObject()
        val result = SdkParametersModel()
        if (appId_isSet) {
            result.appId = appId
        }
        if (key_isSet) {
            result.key = key
        }
        if (path_isSet) {
            result.path = path
        }
        if (type_isSet) {
            result.type = type
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: SdkParametersModel?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("appId")
        nullableStringAdapter.toJson(writer, value.appId)
        writer.name("key")
        nullableStringAdapter.toJson(writer, value.key)
        writer.name("path")
        nullableStringAdapter.toJson(writer, value.path)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
