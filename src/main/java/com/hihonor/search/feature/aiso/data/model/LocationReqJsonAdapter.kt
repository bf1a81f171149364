/*
 * Converts LocationReq to and from a JSON object holding two string fields, lat and lng. fromJson
 * accepts the keys in any order and skips unknown ones. It rejects a missing or null value for
 * either key, so both constructor arguments are non-null when LocationReq is built. toJson writes
 * both keys in a fixed order. One String adapter from the given Moshi instance serves both fields.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocationReqJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocationReq>() {
    
    /**
     * selectName returns 0 for lat, 1 for lng and -1 for any other key, so the when branches
     * depend on this order.
     */
    private val nameOptions: JsonReader.Options = JsonReader.Options.of("lat", "lng")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "lat")

    override fun fromJson(reader: JsonReader): LocationReq {
        var lat: String? = null
        var lng: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(nameOptions)) {
                0 -> {
                    lat = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "lat", "lat", reader
                        )
                }
                1 -> {
                    lng = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "lng", "lng", reader
                        )
                }
                -1 -> {
                    // Both calls are needed to consume an unknown key and its value before the
                    // next hasNext check.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (lat == null) {
            throw Util.missingProperty("lat", "lat", reader)
        }
        if (lng == null) {
            throw Util.missingProperty("lng", "lng", reader)
        }
        return LocationReq(lat, lng)
    }

    override fun toJson(writer: JsonWriter, value: LocationReq?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("lat")
        stringAdapter.toJson(writer, value.lat)
        writer.name("lng")
        stringAdapter.toJson(writer, value.lng)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LocationReq)"
}
