/*
 * Reads and writes TrackList as a JSON object with four string keys. fromJson gathers values in
 * any key order and records in mask0 which keys appeared. It then calls the plain constructor if
 * all four did, and Kotlin's defaults constructor otherwise, so missing keys keep TrackList's
 * declared defaults. toJson writes the keys back in a fixed order.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class TrackListJsonAdapter(

	moshi: Moshi
) : JsonAdapter<TrackList>() {

	/**
	 * Positions here are the indexes selectName returns, so this order must match the when
	 * branches in fromJson.
	 */
	private val options: JsonReader.Options =
		JsonReader.Options.of("eventType", "trackUrl", "protocol", "trackType")

	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
		String::class.java,
		emptySet(), "eventType")

	@Volatile
	private var constructorRef: Constructor<TrackList>? = null

    override fun fromJson(reader: JsonReader): TrackList {
        var eventType: String? = null
        var trackUrl: String? = null
        var protocol: String? = null
        var trackType: String? = null
        // All bits start set, and bit n is cleared when option n is read; e.g. reading only
        // eventType and protocol gives 0xfffffffa, leaving bits 1 and 3 set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    eventType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    trackUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    protocol = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    trackType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
            }
        }
        reader.endObject()
        // Equal only when the four low bits are all cleared, that is, every key appeared, even
        // with an explicit null.
        if (mask0 == 0xfffffff0.toInt()) {
            return TrackList(
                eventType = eventType,
                trackUrl = trackUrl,
                protocol = protocol,
                trackType = trackType,
            )
        } else {
            // The int is the mask, whose set bits tell Kotlin to use that parameter's default; the
            // marker slot takes null.
            val localConstructor: Constructor<TrackList> = this.constructorRef ?: TrackList::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                eventType,
                trackUrl,
                protocol,
                trackType,
                mask0,
				null,
			)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TrackList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eventType")
        nullableStringAdapter.toJson(writer, value_.eventType)
        writer.name("trackUrl")
        nullableStringAdapter.toJson(writer, value_.trackUrl)
        writer.name("protocol")
        nullableStringAdapter.toJson(writer, value_.protocol)
        writer.name("trackType")
        nullableStringAdapter.toJson(writer, value_.trackType)
        writer.endObject()
    }

    override fun toString(): String {
        // 31 is the exact length: 21 for the prefix, 9 for the name and 1 for the parenthesis.
        return buildString(31) {
            append("GeneratedJsonAdapter(").append("TrackList").append(')')
        }
    }
}
