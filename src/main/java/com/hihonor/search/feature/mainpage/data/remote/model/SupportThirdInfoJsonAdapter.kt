/*
 * Reads and writes SupportThirdInfo's single supportThird key through Moshi, tracking presence
 * with one mask bit. When the key is present, fromJson calls the constructor directly; otherwise
 * it calls a cached, reflectively found defaults constructor. toJson always writes the one key.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SupportThirdInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SupportThirdInfo>() {

    /**
     * Index 0 here is the when branch in fromJson and also mask bit 0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("supportThird")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "supportThird")

    @Volatile
    private var constructorRef: Constructor<SupportThirdInfo>? = null

    /**
     * An empty object, or one with only unknown keys, leaves mask0 at -1 with bit 0 still set. The
     * defaults constructor then ignores the placeholder 0 and yields supportThird = 1. By
     * contrast, {"supportThird":5} clears the bit to 0xfffffffe and takes the direct constructor.
     */
    override fun fromJson(reader: JsonReader): SupportThirdInfo {
        var supportThird: Int = 0
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for supportThird throws instead of yielding the default 1.
                    supportThird = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("supportThird", "supportThird", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SupportThirdInfo(
                supportThird = supportThird)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<SupportThirdInfo> = this.constructorRef ?:
                SupportThirdInfo::class.java.getDeclaredConstructor(Integer.TYPE, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            return localConstructor.newInstance(
                supportThird,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SupportThirdInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("supportThird")
        intAdapter.toJson(writer, value_.supportThird)
        writer.endObject()
    }

    /**
     * 38 is the exact result length: 21 characters of prefix, 16 of class name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SupportThirdInfo").append(')')
    }
}
