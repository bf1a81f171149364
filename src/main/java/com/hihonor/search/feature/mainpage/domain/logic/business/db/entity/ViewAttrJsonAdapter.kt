/*
 * Converts ViewAttr to and from JSON with Moshi. fromJson matches the six known names against a
 * prebuilt options table and hands each value to a boxed Int or Float adapter. It also records in
 * a bit mask which fields appeared. toJson writes all six fields in a fixed order. When any field
 * is missing, the object is built through the Kotlin defaults constructor, which is looked up by
 * reflection once and then cached.
 */
package com.hihonor.search.feature.mainpage.domain.logic.business.db.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ViewAttrJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ViewAttr>() {

    /**
     * selectName returns indices 0 to 5 in this order, and the when branches in fromJson depend on
     * that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("width", "height", "downX",
            "downY", "upX", "upY")

    /**
     * Both adapters are requested as boxed types to match the nullable properties.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "width")

    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "downX")

    /**
     * Volatile makes a constructor cached by one thread visible to others, and a race only repeats
     * the lookup.
     */
    @Volatile
    private var constructorCache: Constructor<ViewAttr>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ViewAttr)"

    override fun fromJson(reader: JsonReader): ViewAttr {
        reader.beginObject()
        var width: Int? = null
        var height: Int? = null
        var downX: Float? = null
        var downY: Float? = null
        var upX: Float? = null
        var upY: Float? = null
        // Every bit starts set, and clearing bit i marks field i as present. For example, if only
        // width and downX arrive, bits 0 and 2 are cleared, leaving 0xfffffffa.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped together with their values, so extra keys do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    width = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    height = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    downX = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    downY = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    upX = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    upY = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // When all six low bits are cleared, every field was present and the plain constructor is
        // enough.
        return if (mask0 == 0xffffffc0.toInt()) {
            ViewAttr(width, height, downX, downY, upX, upY)
        } else {
            // Otherwise the mask goes to the defaults constructor, whose set bits select which
            // parameters fall back to their defaults, and null fills the trailing marker
            // parameter.
            val localConstructor: Constructor<ViewAttr> = this.constructorCache ?:
                    ViewAttr::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                            Int::class.javaObjectType, Float::class.javaObjectType,
                            Float::class.javaObjectType, Float::class.javaObjectType,
                            Float::class.javaObjectType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
            localConstructor.newInstance(width, height, downX, downY, upX, upY, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ViewAttr?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in " +
                ".nullSafe() to write nullable values.")
        // Names are written in the same order as the options table.
        writer.beginObject()
        writer.name("width")
        intAdapter.toJson(writer, value.width)
        writer.name("height")
        intAdapter.toJson(writer, value.height)
        writer.name("downX")
        floatAdapter.toJson(writer, value.downX)
        writer.name("downY")
        floatAdapter.toJson(writer, value.downY)
        writer.name("upX")
        floatAdapter.toJson(writer, value.upX)
        writer.name("upY")
        floatAdapter.toJson(writer, value.upY)
        writer.endObject()
    }

}
