/*
 * Maps AttrInfo to and from a JSON object with Moshi, using one nullable string adapter for all
 * six fields. fromJson matches each key by its index in options, stores the value and clears that
 * field's bit in mask0. Once the object ends, the plain constructor is used if all six bits are
 * cleared. Otherwise the cached reflective default-argument constructor fills the missing fields
 * with their defaults.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class AttrInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AttrInfo>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("tag", "source", "label", "tip", "diggCount", "shareCount")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "tag")

    /**
     * Looked up lazily on the first partial object, and volatile so other threads see the cached
     * value; a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AttrInfo>? = null

    override fun fromJson(reader: JsonReader): AttrInfo {
        var tag: String? = null
        var source: String? = null
        var label: String? = null
        var tip: String? = null
        var diggCount: String? = null
        var shareCount: String? = null
        // Bit n stands for the option at index n, and a set bit means that field was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is accepted and still clears the bit, so it counts as
                    // present.
                    tag = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    source = nullableStringAdapter.fromJson(reader)
                    // -3, -5, -9, -17 and -33 are the complements of 2, 4, 8, 16 and 32, clearing
                    // bits 1 to 5.
                    mask0 = mask0 and -3
                }
                2 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }
                3 -> {
                    tip = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -9
                }
                4 -> {
                    diggCount = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -17
                }
                5 -> {
                    shareCount = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -33
                }
                -1 -> {
                    // Keys outside options return -1; both the name and the value are consumed so
                    // the reader stays aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -64 is -1 with bits 0 to 5 cleared. Example: if only tag and tip are present, mask0 is
        // -10, so the constructor receives -10 and defaults the other four fields.
        return if (mask0 == -64) {
            AttrInfo(
                tag = tag, source = source, label = label, tip = tip, diggCount = diggCount, shareCount = shareCount
            )
        } else {
            val localConstructor: Constructor<AttrInfo> =
                constructorRef ?: AttrInfo::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            localConstructor.newInstance(
                tag, source, label, tip, diggCount, shareCount, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AttrInfo?) {
        requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("tag")
        // A null value goes to writer.nullValue, so whether the name appears depends on the
        // writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.tag)
        writer.name("source")
        nullableStringAdapter.toJson(writer, value_.source)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("tip")
        nullableStringAdapter.toJson(writer, value_.tip)
        writer.name("diggCount")
        nullableStringAdapter.toJson(writer, value_.diggCount)
        writer.name("shareCount")
        nullableStringAdapter.toJson(writer, value_.shareCount)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AttrInfo)"
}
