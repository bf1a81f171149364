/*
 * Converts InfoStreamListFilterRequest to and from a JSON object with one optional infoClass
 * entry. fromJson tracks in a bitmask whether infoClass was read, then calls the primary
 * constructor directly or, if the key was missing, the reflectively cached default-argument
 * constructor so the declared default applies. toJson always writes the infoClass key.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InfoStreamListFilterRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InfoStreamListFilterRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("infoClass")

    private val nullableInfoClassRequestAdapter: JsonAdapter<InfoClassRequest?> =
        moshi.adapter(InfoClassRequest::class.java, emptySet(), "infoClass")

    @Volatile
    private var constructorRef: Constructor<InfoStreamListFilterRequest>? = null

    override fun fromJson(reader: JsonReader): InfoStreamListFilterRequest {
        reader.beginObject()
        var infoClass: InfoClassRequest? = null
        // Bit 0 stays set until infoClass is read.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    infoClass = nullableInfoClassRequestAdapter.fromJson(reader)
                    // This runs even when the value is JSON null, so an explicit null counts as
                    // provided.
                    mask = mask and 1.inv() // clear bit0
                }
            }
        }
        reader.endObject()

        // Example: {"infoClass":null} yields -2 and the direct constructor, while {} keeps mask at
        // -1, so the path below runs with bit 0 set and infoClass takes its default null.
        if (mask == -2) {
            return InfoStreamListFilterRequest(infoClass = infoClass)
        }

        // The lookup happens once and is reused; the types are the property, the int mask and the
        // marker.
        val ctor =
            constructorRef
                ?: InfoStreamListFilterRequest::class.java.getDeclaredConstructor(
                    InfoClassRequest::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }

        // The trailing null fills the marker parameter.
        return ctor.newInstance(infoClass, mask, null)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: InfoStreamListFilterRequest?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("infoClass")
        nullableInfoClassRequestAdapter.toJson(writer, value_.infoClass)
        writer.endObject()
    }

    /**
     * The capacity 49 is the exact length of the returned label.
     */
    override fun toString(): String = buildString(49) { append("GeneratedJsonAdapter(").append("InfoStreamListFilterRequest").append(')') }
}
