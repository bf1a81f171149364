/*
 * Converts PoiLabel to and from JSON for Moshi. fromJson reads the five keys in any order, decodes
 * each with a nullable String or Float adapter, and clears one bit per key in a mask. It skips
 * unknown keys. If every key appeared it calls the constructor directly; otherwise the cached
 * reflective constructor fills the missing ones with their defaults. toJson always writes all five
 * keys.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PoiLabelJsonAdapter(moshi: Moshi) : JsonAdapter<PoiLabel>() {
    /**
     * The when branch numbers and mask bits in fromJson follow this order; "threshold" is index 4
     * and clears bit 4.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "originKey", "valuePath", "thresholdPath", "threshold")
    
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "type")
    
    /**
     * Uses the boxed Float type because threshold is a Float? property.
     */
    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter<Float?>(Float::class.javaObjectType,
        emptySet(), "threshold")

    @Volatile
    private var cachedConstructor: Constructor<PoiLabel>? = null
    
    /**
     * Capacity 30 is the length of "GeneratedJsonAdapter(PoiLabel)".
     */
    public override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("PoiLabel").append(')') }
    
    public override fun fromJson(reader: JsonReader): PoiLabel {
        var type: String? = null
        var originKey: String? = null
        var valuePath: String? = null
        var thresholdPath: String? = null
        var threshold: Float? = null
        // Starts with every bit set; a bit still set after the loop tells the constructor to use
        // that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    type = this.stringAdapter.fromJson(reader)
                    // The bit is cleared even for a JSON null, which gives the same null as the
                    // default.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    originKey = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    valuePath = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    thresholdPath = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    threshold = this.floatAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips the unmatched key and its full value so the next hasNext call sees the
                    // following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All five JSON fields were read; otherwise the synthetic constructor fills in defaults.
        return if (mask0 == -32) {
            // -1 with bits 0 to 4 cleared is -1 & ~31 = -32, so this branch runs only when all
            // five keys were present.
            PoiLabel(
                type = type,
                originKey = originKey,
                valuePath = valuePath,
                thresholdPath = thresholdPath,
                threshold = threshold
            )
        }
        else {
            // The types follow PoiLabel's constructor order, then the mask Int and the marker.
            // Adding a property to PoiLabel means updating this list, options and the -32 check.
            @Suppress("UNCHECKED_CAST")
            val constructor: Constructor<PoiLabel> = this.cachedConstructor ?: PoiLabel::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java, Float::class.javaObjectType, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also {
                    this.cachedConstructor = it
                }

            // Example: {"type":"a"} leaves mask0 = -2, so bits 1 to 4 stay set and those four
            // parameters are defaulted.
            constructor.newInstance(
                type, originKey, valuePath, thresholdPath, threshold, mask0, /*DefaultConstructorMarker*/ null)
        }
    }
    
    /**
     * Writes all five keys in options order; null values are left to the writer's serializeNulls
     * setting.
     */
    public override fun toJson(writer: JsonWriter, value_: PoiLabel?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type")
        this.stringAdapter.toJson(writer, value_.type)
        writer.name("originKey")
        this.stringAdapter.toJson(writer, value_.originKey)
        writer.name("valuePath")
        this.stringAdapter.toJson(writer, value_.valuePath)
        writer.name("thresholdPath")
        this.stringAdapter.toJson(writer, value_.thresholdPath)
        writer.name("threshold")
        this.floatAdapter.toJson(writer, value_.threshold)
        writer.endObject()
    }
    
}
