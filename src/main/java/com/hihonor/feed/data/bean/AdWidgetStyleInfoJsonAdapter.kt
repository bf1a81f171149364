/*
 * Converts AdWidgetStyleInfo to and from a JSON object with the keys download and liveliness,
 * handing each nested value to the adapter Moshi supplies for its type. fromJson keeps no presence
 * mask: a missing key simply leaves its property null, and the primary constructor is always
 * called directly.
 */
package com.hihonor.feed.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdWidgetStyleInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AdWidgetStyleInfo>() {
    /**
     * The position sets the selectName index: 0 is download and 1 is liveliness.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("download", "liveliness")

    private val nullableAdDownloadStyleInfoAdapter: JsonAdapter<AdDownloadStyleInfo?> =
        moshi.adapter(AdDownloadStyleInfo::class.java, emptySet(), "download")

    private val nullableAdLivelinessStyleInfoAdapter: JsonAdapter<AdLivelinessStyleInfo?> =
        moshi.adapter(AdLivelinessStyleInfo::class.java, emptySet(), "liveliness")

    override fun toString(): String = "GeneratedJsonAdapter(AdWidgetStyleInfo)"

    override fun fromJson(reader: JsonReader): AdWidgetStyleInfo {
        var download: AdDownloadStyleInfo? = null
        var liveliness: AdLivelinessStyleInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped, and a repeated key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    download = nullableAdDownloadStyleInfoAdapter.fromJson(reader)
                }
                1 -> {
                    liveliness = nullableAdLivelinessStyleInfoAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return AdWidgetStyleInfo(
            download = download,
            liveliness = liveliness
        )
    }

    /**
     * A null value throws. Otherwise both keys are always written, with null nested objects
     * written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: AdWidgetStyleInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("download")
        nullableAdDownloadStyleInfoAdapter.toJson(writer, value.download)
        writer.name("liveliness")
        nullableAdLivelinessStyleInfoAdapter.toJson(writer, value.liveliness)
        writer.endObject()
    }
}
