/*
 * Converts TrackUrlInfo to and from JSON objects keyed "impTrackUrl" and "clickTrackUrl", using
 * one nullable string adapter for both values. While reading, a bitmask records which keys
 * appeared. If both appeared, the primary constructor is called directly. Otherwise a reflective
 * constructor that takes the mask is looked up once, cached in a volatile field and reused.
 * Writing emits both keys in that fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TrackUrlInfoJsonAdapter(moshi: Moshi) : JsonAdapter<TrackUrlInfo>() {
    /**
     * The option index returned by selectName drives the branches in fromJson: 0 means
     * impTrackUrl, 1 means clickTrackUrl, and -1 means any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("impTrackUrl", "clickTrackUrl")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "impTrackUrl")

    @Volatile
    private var constructorRef: Constructor<TrackUrlInfo>? = null

    /**
     * Capacity 34 is the exact length: 21 characters for "GeneratedJsonAdapter(", 12 for
     * "TrackUrlInfo" and 1 for ')'.
     */
    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("TrackUrlInfo").append(')')
        }

    override fun fromJson(reader: JsonReader): TrackUrlInfo {
        var impTrackUrl: String? = null
        var clickTrackUrl: String? = null
        // Each bit starts set, and a bit still set at the end makes the mask constructor use that
        // property's default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their whole values, nested ones included, are consumed so
                    // the loop stays aligned on the next name.
                    reader.skipValue()
                }
                0 -> {
                    impTrackUrl = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    clickTrackUrl = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // For example, reading only "clickTrackUrl" leaves 0xfffffffd, with bit 0 still set, so
        // this test fails and impTrackUrl takes its default null.
        if (mask == 0xfffffffc.toInt()) {
            // All parameters present, no defaults needed
            return TrackUrlInfo(impTrackUrl, clickTrackUrl)
        }
        val localConstructorRef = this.constructorRef
        // Two threads may both find the cache empty and both look up the same constructor; the
        // volatile field makes the stored reference visible to later reads.
        val constructor = localConstructorRef ?: TrackUrlInfo::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }

        return constructor.newInstance(impTrackUrl, clickTrackUrl, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: TrackUrlInfo?) {
        if (value_ == null) {
            // Callers that need to write a null TrackUrlInfo must wrap the adapter with
            // nullSafe(), as the message says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("impTrackUrl")
        this.nullableStringAdapter.toJson(writer, value_.impTrackUrl)
        writer.name("clickTrackUrl")
        this.nullableStringAdapter.toJson(writer, value_.clickTrackUrl)
        writer.endObject()
    }
}
