/*
 * Reads and writes TrackingData as a JSON object with the keys "trackingUrl" and "trackingData",
 * both handled by one nullable string adapter. fromJson clears one mask bit per recognised key. It
 * then either calls the primary constructor, when both keys were seen, or a cached reflective
 * constructor that fills defaults for the missing ones. toJson writes the two keys back in the
 * same order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TrackingDataJsonAdapter(moshi: Moshi) : JsonAdapter<TrackingData>() {
    /**
     * Index 0 from selectName stands for trackingUrl and index 1 for trackingData; the when
     * branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("trackingUrl", "trackingData")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "trackingUrl")

    @Volatile
    private var constructorRef: Constructor<TrackingData>? = null

    /**
     * 21 characters of prefix, 12 for "TrackingData" and one closing parenthesis give the capacity
     * of 34.
     */
    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("TrackingData").append(')')
        }

    override fun fromJson(reader: JsonReader): TrackingData {
        var trackingUrl: String? = null
        var trackingData: String? = null
        // -1 has every bit set; each key that is read clears its own bit.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    trackingUrl = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // A repeated key overwrites the earlier value, and its bit is already cleared.
                    trackingData = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }

        }
        reader.endObject()
        // Example: a body with only "trackingUrl" leaves 0xfffffffe, so the mask constructor below
        // fills trackingData with its default null.
        if (mask == 0xfffffffc.toInt()) {
            // All parameters present, no defaults needed
            return TrackingData(trackingUrl, trackingData)
        }
        val localConstructorRef = this.constructorRef
        // The constructor signature lists the two properties, then the int mask, then the marker
        // type. The lookup happens only while the cached reference is null.
        val constructor = localConstructorRef ?: TrackingData::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }

        // The final null argument occupies the marker parameter.
        return constructor.newInstance(trackingUrl, trackingData, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: TrackingData?) {
        // A null value is rejected here instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("trackingUrl")
        this.nullableStringAdapter.toJson(writer, value_.trackingUrl)
        writer.name("trackingData")
        this.nullableStringAdapter.toJson(writer, value_.trackingData)
        writer.endObject()
    }
}
