/*
 * Converts between JSON objects and Asset with Moshi. fromJson matches the five keys through
 * options and reads each one with the adapter for its type. title and adStyleType reject JSON null
 * with an exception, while the other three accept it. Each key read clears its bit in a mask, and
 * unknown keys are skipped. A fully populated mask takes the direct constructor. Any other mask
 * uses the reflective defaults constructor cached in constructorRef. toJson writes all five keys
 * in declaration order.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AssetJsonAdapter(moshi: Moshi) :
    JsonAdapter<Asset>() {
    /**
     * The indexes follow this order: 0 title, 1 desc, 2 adStyleType, 3 adStyleInfo, 4 showUrl.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "title",
            "desc",
            "adStyleType",
            "adStyleInfo",
            "showUrl",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "title",
        )

    /**
     * Reads both desc and showUrl; it passes JSON null through rather than throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "desc",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "adStyleType",
        )

    private val adStyleInfoAdapter: JsonAdapter<AdStyleInfo?> =
        moshi.adapter(
            AdStyleInfo::class.java,
            emptySet(),
            "adStyleInfo",
        )

    /**
     * Caches the reflective constructor; if two first calls race, they only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Asset>? = null

    override fun fromJson(reader: JsonReader): Asset {
        var titleArg: String? = null
        var descArg: String? = null
        // If the key is absent, this 0 is ignored because bit 2 stays set, and the constructor's
        // -1 applies.
        var adStyleTypeArg = 0
        var adStyleInfoArg: AdStyleInfo? = null
        var showUrlArg: String? = null
        // All bits start set; each key read clears its own bit, whether or not the value is null.
        var bitmask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null title throws here instead of falling back to the empty default.
                    titleArg = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                    bitmask = bitmask and 0xfffffffe.toInt()
                }
                1 -> {
                    descArg = nullableStringAdapter.fromJson(reader)
                    bitmask = bitmask and 0xfffffffd.toInt()
                }
                2 -> {
                    adStyleTypeArg = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("adStyleType", "adStyleType", reader)
                    bitmask = bitmask and 0xfffffffb.toInt()
                }
                3 -> {
                    adStyleInfoArg = adStyleInfoAdapter.fromJson(reader)
                    bitmask = bitmask and 0xfffffff7.toInt()
                }
                4 -> {
                    showUrlArg = nullableStringAdapter.fromJson(reader)
                    bitmask = bitmask and 0xffffffef.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return when (bitmask) {
            // 0xffffffe0 means bits 0 to 4 are all clear. Example: {"title":"a","adStyleType":2}
            // clears bits 0 and 2, giving 0xfffffffa, so reflection runs and desc, adStyleInfo and
            // showUrl take null.
            0xffffffe0.toInt() -> {
                // All parameters set no need for reflection
                return Asset(
                    titleArg as String,
                    descArg,
                    adStyleTypeArg,
                    adStyleInfoArg,
                    showUrlArg
                )
            }
            else -> {
                // The parameter list mirrors the five properties, followed by the int mask and the
                // marker that the defaults constructor expects.
                val localConstructor: Constructor<Asset> =
                    this.constructorRef ?: Asset::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        AdStyleInfo::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }
                // titleArg may be null only when bit 0 is set, and in that case the constructor
                // substitutes "".
                localConstructor.newInstance(
                    titleArg,
                    descArg,
                    adStyleTypeArg,
                    adStyleInfoArg,
                    showUrlArg,
                    bitmask,
                    null
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: Asset?) {
        // Null input is refused; a nullSafe() wrapper is needed to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("desc")
        nullableStringAdapter.toJson(writer, value.desc)
        writer.name("adStyleType")
        intAdapter.toJson(writer, value.adStyleType)
        writer.name("adStyleInfo")
        adStyleInfoAdapter.toJson(writer, value.adStyleInfo)
        writer.name("showUrl")
        nullableStringAdapter.toJson(writer, value.showUrl)
        writer.endObject()
    }

    /**
     * 27 = 21 for "GeneratedJsonAdapter(" + 5 for "Asset" + 1 for ")".
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Asset").append(')')
    }
}
