/*
 * Converts FrequencyCtrlInfoModel to and from JSON, using a bit mask to note which keys appeared.
 * When both keys were read, fromJson calls the primary constructor directly. Otherwise it calls
 * the Kotlin defaults constructor through reflection, so omitted parameters take their declared
 * defaults. That constructor is looked up once and cached in a volatile field shared by every
 * thread using this adapter.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FrequencyCtrlInfoModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FrequencyCtrlInfoModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "frequencyCtrlId", "frequencyCtrlFlag")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "frequencyCtrlId")

    // volatile for thread safety
    @Volatile
    private var constructorRef: Constructor<FrequencyCtrlInfoModel>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("FrequencyCtrlInfoModel").append(')')
    }

    override fun fromJson(reader: JsonReader): FrequencyCtrlInfoModel {
        var frequencyCtrlId1: String? = null
        var frequencyCtrlFlag1: String? = null

        reader.beginObject()

        // All bits start set, and each key that is read clears its bit: bit 0 for frequencyCtrlId,
        // bit 1 for frequencyCtrlFlag. Any bit still set tells the defaults constructor to use the
        // default for that parameter.
        var mask0 = 0.inv()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    frequencyCtrlId1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }

                1 -> {
                    frequencyCtrlFlag1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -4 has every bit set except the lowest two, meaning both keys were read. For example, if
        // only frequencyCtrlId was present the mask is -2, which falls through to the reflective
        // path.
        if (mask0 == -4) {

            return FrequencyCtrlInfoModel(
                          frequencyCtrlId = frequencyCtrlId1,
                          frequencyCtrlFlag = frequencyCtrlFlag1,
            )
        }

        // The parameter types must match the synthetic signature: each field in order, then the
        // int mask, then the marker type. The trailing null argument in newInstance fills the
        // marker slot.
        val constructorRef1 = constructorRef
            ?: FrequencyCtrlInfoModel::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRef = it
            }
        return constructorRef1.newInstance(
            frequencyCtrlId1,
            frequencyCtrlFlag1,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: FrequencyCtrlInfoModel?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("frequencyCtrlId")
        nullableStringAdapter.toJson(writer, value_.frequencyCtrlId)
        writer.name("frequencyCtrlFlag")
        nullableStringAdapter.toJson(writer, value_.frequencyCtrlFlag)
        writer.endObject()
    }
}
