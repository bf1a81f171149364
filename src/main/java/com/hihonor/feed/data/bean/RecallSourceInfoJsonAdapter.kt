/*
 * Converts RecallSourceInfo directly to and from JSON, using the HapSdkParams adapter for
 * hapSdkParams. fromJson clears one mask bit for each key it reads. It then builds through the
 * primary constructor when both keys appear, or through a cached reflected constructor that fills
 * absent keys with defaults. toJson always names both keys.
 */
package com.hihonor.feed.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecallSourceInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecallSourceInfo>() {
    /**
     * This order defines the indexes 0 and 1 that fromJson handles.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("recallSourceType", "hapSdkParams")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "recallSourceType")

    private val nullableHapSdkParamsAdapter:
            JsonAdapter<HapSdkParams?> =
        moshi.adapter(HapSdkParams::class.java, emptySet(), "hapSdkParams")

    @Volatile
    private var constructorRef: Constructor<RecallSourceInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RecallSourceInfo)"

    override fun fromJson(reader: JsonReader): RecallSourceInfo {
        var recallSourceType: String? = null
        var hapSdkParams: HapSdkParams? = null
        // -1 has every bit set; bit 0 stands for recallSourceType and bit 1 for hapSdkParams.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    recallSourceType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    hapSdkParams = nullableHapSdkParamsAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // An unmatched key gives -1; its name and value are both skipped, so unknown
                    // fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If only hapSdkParams is read, the mask is -1 and ~2 = -3, not -4, so recallSourceType is
        // defaulted through the reflected constructor.
        return if (mask0 == -4) {
            RecallSourceInfo(
                recallSourceType = recallSourceType,
                hapSdkParams = hapSdkParams,
            )
        } else {
            val localConstructor = constructorRef ?: RecallSourceInfo::class.java.getDeclaredConstructor(
                String::class.java,
                HapSdkParams::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            // The mask and a null DefaultConstructorMarker fill the two extra parameters that the
            // reflected signature declares.
            localConstructor.newInstance(
                recallSourceType,
                hapSdkParams,
                /* mask = */ mask0,
                /* DefaultConstructorMarker = */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RecallSourceInfo?) {
        // Rejects null rather than writing a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recallSourceType")
        nullableStringAdapter.toJson(writer, value.recallSourceType)
        writer.name("hapSdkParams")
        nullableHapSdkParamsAdapter.toJson(writer, value.hapSdkParams)
        writer.endObject()
    }
}
