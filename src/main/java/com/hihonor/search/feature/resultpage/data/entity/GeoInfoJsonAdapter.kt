/*
 * Converts GeoInfo to and from JSON, where both latitude and longitude are required non-null
 * strings. fromJson reads the keys in any order and skips unknown ones. It fails on a key that
 * holds JSON null, and, once the object closes, on a key that never appeared. toJson writes both
 * keys, latitude first, and rejects a null root.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GeoInfoJsonAdapter(moshi: Moshi) : JsonAdapter<GeoInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")
    /**
     * This single String adapter serves both coordinates, despite its name.
     */
    private val latitudeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "latitude")

    override fun fromJson(reader: JsonReader): GeoInfo {
        var latitude: String? = null
        var longitude: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with JSON null throws at once, with the property name and reader
                // path, rather than leaving the value null.
                0 -> latitude = latitudeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "latitude", "latitude", reader
                )
                1 -> longitude = latitudeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "longitude", "longitude", reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are only detected after the loop: for {"latitude":"1"}, the check for
        // longitude throws here.
        return GeoInfo(
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GeoInfo?) {
        @Suppress("SENSELESS_COMPARISON")
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        latitudeAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        latitudeAdapter.toJson(writer, value.longitude)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GeoInfo)"
    }
}
