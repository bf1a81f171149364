/*
 * Converts TabStyle to and from a JSON object holding a titleFontSize string. fromJson reads that
 * key if present and skips any other. A one-bit mask then decides between the plain constructor
 * and a cached reflective one that applies the default when the key is absent. toJson writes the
 * key with the string adapter.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TabStyleJsonAdapter(moshi: Moshi) : JsonAdapter<TabStyle>() {

    /**
     * selectName returns 0 for titleFontSize and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("titleFontSize")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "titleFontSize")

    @Volatile
    private var constructorRef: Constructor<TabStyle>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TabStyle)"

    override fun fromJson(reader: JsonReader): TabStyle {
        var titleFontSize: String? = null
        // Reading titleFontSize turns -1 into -2, and a JSON null value still counts as read.
        var _doneBits: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    titleFontSize = nullableStringAdapter.fromJson(reader)
                    _doneBits = _doneBits and (1 shl 0).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means the key appeared; otherwise the mask stays -1, and bit 0 tells the constructor
        // below to use the default.
        if (_doneBits == -2) {
            return TabStyle(
                    titleFontSize = titleFontSize,
            )
        }
        // Missing properties take their defaults through the synthetic constructor
        val localConstructor: Constructor<TabStyle> = this.constructorRef
                ?: TabStyle::class.java.getDeclaredConstructor(String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Null as the last argument fills the marker parameter.
        return localConstructor.newInstance(titleFontSize, _doneBits, null)
    }

    override fun toJson(writer: JsonWriter, value_: TabStyle?): Unit {
        // A null TabStyle is rejected; wrap this adapter with nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("titleFontSize")
        nullableStringAdapter.toJson(writer, value_.titleFontSize)
        writer.endObject()
    }
}
