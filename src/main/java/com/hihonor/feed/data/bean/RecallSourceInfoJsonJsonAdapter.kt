/*
 * Parses and writes RecallSourceInfoJson, with hapSdkParams handled by the HapSdkParamsJson
 * adapter from Moshi. fromJson reads keys in any order, skips unknown ones and records in mask0
 * which of the two keys arrived; that mask chooses the constructor. toJson emits recallSourceType
 * and then hapSdkParams.
 */
package com.hihonor.feed.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecallSourceInfoJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecallSourceInfoJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("recallSourceType", "hapSdkParams")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "recallSourceType")

    /**
     * Resolved once per adapter from the Moshi instance passed in, so nested params use whatever
     * adapter that instance provides for HapSdkParamsJson.
     */
    private val nullableHapSdkParamsJsonAdapter:
            JsonAdapter<HapSdkParamsJson?> =
        moshi.adapter(HapSdkParamsJson::class.java, emptySet(), "hapSdkParams")

    @Volatile
    private var constructorRef: Constructor<RecallSourceInfoJson>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RecallSourceInfoJson)"

    override fun fromJson(reader: JsonReader): RecallSourceInfoJson {
        var recallSourceType: String? = null
        var hapSdkParams: HapSdkParamsJson? = null
        // Stays -1 for an empty object, which makes the reflected constructor default both fields.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    recallSourceType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    hapSdkParams = nullableHapSdkParamsJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When both keys are present the mask is -1 and ~1 and ~2 = -4, so the primary constructor
        // is called directly without reflection.
        return if (mask0 == -4) {
            RecallSourceInfoJson(
                recallSourceType = recallSourceType,
                hapSdkParams = hapSdkParams,
            )
        } else {
            // The signature is the two fields plus an int mask and the marker class; the first
            // lookup stores it in constructorRef for later calls.
            val localConstructor = constructorRef ?: RecallSourceInfoJson::class.java.getDeclaredConstructor(
                String::class.java,
                HapSdkParamsJson::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            localConstructor.newInstance(
                recallSourceType,
                hapSdkParams,
                /* mask = */ mask0,
                /* DefaultConstructorMarker = */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RecallSourceInfoJson?) {
        // Null is refused with an exception; nullSafe() is the way to allow null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recallSourceType")
        nullableStringAdapter.toJson(writer, value.recallSourceType)
        writer.name("hapSdkParams")
        nullableHapSdkParamsJsonAdapter.toJson(writer, value.hapSdkParams)
        writer.endObject()
    }
}
