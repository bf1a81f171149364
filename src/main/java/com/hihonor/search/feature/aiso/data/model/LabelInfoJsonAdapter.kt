/*
 * Maps LabelInfo to and from a JSON object with three string keys and one float key, threshold.
 * fromJson reads the keys in any order, skips unknown ones and clears one mask bit per key read.
 * With all four keys present it calls the LabelInfo constructor directly; otherwise a reflectively
 * found constructor fills the rest from defaults. toJson writes all four keys in a fixed order.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LabelInfoJsonAdapter(moshi: Moshi) : JsonAdapter<LabelInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "originKey",
        "valuePath",
        "thresholdPath",
        "threshold"
    )

    /**
     * One nullable String adapter serves originKey, valuePath and thresholdPath.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "originKey")

    /**
     * Uses the boxed Float type so that a JSON null comes back as null rather than failing as a
     * primitive would.
     */
    private val floatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "threshold")

    @Volatile
    private var constructorRef: Constructor<LabelInfo>? = null

    override fun fromJson(reader: JsonReader): LabelInfo {
        reader.beginObject()
        var originKey: String? = null
        var valuePath: String? = null
        var thresholdPath: String? = null
        var threshold: Float? = null
        // Bits 0 to 3 map to the four keys in options order.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    originKey = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }

                1 -> {
                    valuePath = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }

                2 -> {
                    thresholdPath = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }

                3 -> {
                    threshold = floatAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
            }
        }
        reader.endObject()
        // ~15 means all four bits were cleared. Example: an object holding only originKey leaves
        // mask as ~1, so bits 1 to 3 tell the reflective constructor to default valuePath,
        // thresholdPath and threshold.
        return if (mask == 0x0000000f.inv()) {
            LabelInfo(
                originKey = originKey,
                valuePath = valuePath,
                thresholdPath = thresholdPath,
                threshold = threshold
            )
        } else {
            // Cached after the first partial object; a race between threads only repeats this
            // lookup.
            val localConstructor: Constructor<LabelInfo> = this.constructorRef ?: LabelInfo::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, Float::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                originKey,
                valuePath,
                thresholdPath,
                threshold,
                mask,
                null
            )
        }
    }

    /**
     * A null value throws NullPointerException, so callers that need null support must wrap the
     * adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: LabelInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("originKey")
        stringAdapter.toJson(writer, value_.originKey)
        writer.name("valuePath")
        stringAdapter.toJson(writer, value_.valuePath)
        writer.name("thresholdPath")
        stringAdapter.toJson(writer, value_.thresholdPath)
        writer.name("threshold")
        floatAdapter.toJson(writer, value_.threshold)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(LabelInfo)")
    }
}
