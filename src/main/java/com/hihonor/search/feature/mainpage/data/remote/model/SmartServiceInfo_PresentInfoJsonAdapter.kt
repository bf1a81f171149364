/*
 * Maps a JSON object with keys serviceName, iconUrl and brandName to and from
 * SmartServiceInfo.PresentInfo. fromJson fills three nullable locals through one shared String
 * adapter and builds the object at the end, and toJson writes the keys back in a fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SmartServiceInfo_PresentInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SmartServiceInfo.PresentInfo>() {
    /**
     * The positions 0 to 2 here are the numbers matched in fromJson's when, so the list and the
     * branches must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "serviceName",
            "iconUrl",
            "brandName",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "serviceName")

    override fun fromJson(reader: JsonReader): SmartServiceInfo.PresentInfo {
        var serviceName: String? = null
        var iconUrl: String? = null
        var brandName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unmatched key gives -1, and both the key and its whole value, even a nested one,
            // are skipped. For duplicates the last value wins, and absent keys stay null.
            when (reader.selectName(options)) {
                0 -> serviceName = nullableStringAdapter.fromJson(reader)
                1 -> iconUrl = nullableStringAdapter.fromJson(reader)
                2 -> brandName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The three strings are passed by position, so swapping two of them compiles but mislabels
        // the data.
        return SmartServiceInfo.PresentInfo(serviceName, iconUrl, brandName)
    }

    override fun toJson(
        writer: JsonWriter,
        info: SmartServiceInfo.PresentInfo?,
    ) {
        // A null argument throws instead of writing JSON null.
        if (info == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("serviceName")
        nullableStringAdapter.toJson(writer, info.serviceName)

        writer.name("iconUrl")
        nullableStringAdapter.toJson(writer, info.iconUrl)

        writer.name("brandName")
        nullableStringAdapter.toJson(writer, info.brandName)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SmartServiceInfo.PresentInfo)"
}
