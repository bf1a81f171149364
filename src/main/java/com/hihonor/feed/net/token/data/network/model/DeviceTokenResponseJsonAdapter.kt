/*
 * Moshi adapter mapping the JSON keys deviceToken, signKey and level to the three nullable String
 * properties of DeviceTokenResponse. fromJson walks the object once, decodes the known keys with
 * one shared nullable String adapter and skips all other keys, then calls the constructor
 * directly. toJson writes the same three keys in a fixed order.
 */
package com.hihonor.feed.net.token.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class DeviceTokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceTokenResponse>() {
    /**
     * The positions in this list are the indices that selectName returns and that the when
     * branches below expect.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "deviceToken",
            "signKey",
            "level"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "deviceToken")

    /**
     * No presence mask is needed because the properties have no defaults, so a missing key leaves
     * its local null. A repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): DeviceTokenResponse {
        var deviceToken: String? = null
        var signKey: String? = null
        var level: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The whole value of an unknown key is skipped, so extra fields do not stop
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> deviceToken = nullableStringAdapter.fromJson(reader)
                1 -> signKey = nullableStringAdapter.fromJson(reader)
                2 -> level = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return DeviceTokenResponse(deviceToken, signKey, level)
    }

    override fun toJson(writer: JsonWriter, response: DeviceTokenResponse?) {
        // Null is refused here; wrap the adapter with nullSafe() to write it.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("deviceToken")
        nullableStringAdapter.toJson(writer, response.deviceToken)
        writer.name("signKey")
        nullableStringAdapter.toJson(writer, response.signKey)
        writer.name("level")
        nullableStringAdapter.toJson(writer, response.level)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeviceTokenResponse)"
}
