/*
 * Converts LocInfo to and from JSON with Moshi, using the same mask scheme as the LinkList adapter
 * but with the single adcode field. fromJson skips unknown keys and clears bit 0 of the mask when
 * it reads adcode. If the key is present it calls the constructor directly; if it is absent it
 * calls the cached synthetic default constructor with the mask. toJson writes adcode alone.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LocInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("adcode")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "adcode")

    @Volatile
    private var constructorRef: Constructor<LocInfo>? = null

    override fun fromJson(reader: JsonReader): LocInfo {
        var adcode: String? = null
        // Bit 0 stays set until adcode is read and means "use the default".
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                adcode = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and (0x00000001).inv()
            }
            }
        }
        reader.endObject()
        // 0xfffffffe means bit 0 was cleared, so adcode appeared, even if its value was null. For
        // {} the mask stays -1, and the default-constructor branch runs.
        if (mask0 == 0xfffffffe.toInt()) {
            return LocInfo(
                adcode = adcode,
            )
        } else {
            val localConstructor: Constructor<LocInfo> = this.constructorRef ?:
                LocInfo::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                .also { this.constructorRef = it }
            return localConstructor.newInstance(
                adcode,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: LocInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("adcode")
        nullableStringAdapter.toJson(writer, value.adcode)
        writer.endObject()
    }

    /**
     * 29 = 21 for "GeneratedJsonAdapter(", 7 for LocInfo and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("LocInfo").append(')')
    }
}
