/*
 * Converts EndSearchResp to and from JSON with Moshi, where all three properties are nullable and
 * may be absent. fromJson clears one bitmask bit per key read, then chooses between the plain
 * constructor and a cached defaults constructor. toJson writes the three keys in declaration
 * order.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EndSearchRespJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EndSearchResp>() {
    private val options: JsonReader.Options = JsonReader.Options.of("isSuccess",
            "cpErrorCode", "cpErrorMessage")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isSuccess")

    /**
     * Used for both cpErrorCode and cpErrorMessage, since both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "cpErrorCode")

    @Volatile
    private var constructorRef: Constructor<EndSearchResp>? = null

    override fun toString(): String = "GeneratedJsonAdapter(EndSearchResp)"

    override fun fromJson(reader: JsonReader): EndSearchResp {
        var isSuccess: Boolean? = null
        var cpErrorCode: String? = null
        var cpErrorMessage: String? = null
        // Bits 0 to 2 track isSuccess, cpErrorCode and cpErrorMessage, and a bit still set means
        // that key was not seen.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isSuccess = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    cpErrorCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    cpErrorMessage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown keys are consumed together with their values, so the reader stays
                    // positioned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means all three keys were present; a body with only isSuccess gives
        // 0xfffffffe, so the defaults constructor sets both error fields to null.
        return if (mask0 == 0xfffffff8.toInt()) {
            EndSearchResp(
                isSuccess = isSuccess,
                cpErrorCode = cpErrorCode,
                cpErrorMessage = cpErrorMessage,
            )
        } else {
            // The lookup lists Boolean, two Strings, the int mask and the marker, and it runs only
            // until constructorRef holds the result.
            val localConstructor: Constructor<EndSearchResp> = this.constructorRef ?:
                    EndSearchResp::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                isSuccess,
                cpErrorCode,
                cpErrorMessage,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: EndSearchResp?) {
        // A null object throws; wrap the adapter with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isSuccess")
        nullableBooleanAdapter.toJson(writer, value.isSuccess)
        writer.name("cpErrorCode")
        nullableStringAdapter.toJson(writer, value.cpErrorCode)
        writer.name("cpErrorMessage")
        nullableStringAdapter.toJson(writer, value.cpErrorMessage)
        writer.endObject()
    }
}
