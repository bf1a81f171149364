/*
 * Converts LocalTabIntentRsp to and from a JSON object whose keys localAiInfo and operStrategyInfo
 * map to its localAi and operStrategy properties. Each value is handled by a nested adapter
 * obtained from Moshi. While reading, a bit mask records which keys appeared. The object is then
 * built either by the plain constructor or by a cached reflective constructor that fills in
 * defaults for absent keys. Writing emits both keys in the same order.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocalTabIntentRspJsonAdapter(moshi: Moshi) : JsonAdapter<LocalTabIntentRsp>() {
    /**
     * Position in this list is the index selectName returns: 0 means localAiInfo and 1 means
     * operStrategyInfo.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("localAiInfo",
        "operStrategyInfo")

    private val localAiInfoAdapter: JsonAdapter<LocalAiInfoLocal> =
        moshi.adapter(LocalAiInfoLocal::class.java, emptySet(), "localAi")

    private val operStrategyInfoAdapter: JsonAdapter<OperStrategyInfoLocal?> =
        moshi.adapter(OperStrategyInfoLocal::class.java, emptySet(), "operStrategy")

    /**
     * Looked up on first use and reused afterwards; volatile makes the stored reference visible to
     * other threads, and a race between threads only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LocalTabIntentRsp>? = null


    override fun fromJson(reader: JsonReader): LocalTabIntentRsp {
        var localAiInfo: LocalAiInfoLocal? = null
        var operStrategyInfo: OperStrategyInfoLocal? = null
        // Starts with all bits set, and each set bit marks a constructor parameter left to its
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    localAiInfo = localAiInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    operStrategyInfo = operStrategyInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // -4 is every bit except 0 and 1, so both keys were present. If only localAiInfo appears,
        // mask0 ends as -2 and bit 1 stays set, so the reflective path lets the constructor apply
        // the operStrategy default.
        if (mask0 == -4) {
            return LocalTabIntentRsp(
                localAiInfo,
                operStrategyInfo
            )
        } else {
            // The synthetic defaults constructor takes both properties, then the Int mask, then a
            // marker parameter, which is passed as null below.
            val localConstructor: Constructor<LocalTabIntentRsp> = this.constructorRef
                ?: LocalTabIntentRsp::class.java.getDeclaredConstructor(LocalAiInfoLocal::class.java,
                    OperStrategyInfoLocal::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

            return localConstructor.newInstance(
                localAiInfo,
                operStrategyInfo,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: LocalTabIntentRsp?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("localAiInfo")
        localAiInfoAdapter.toJson(writer, value.localAi)
        writer.name("operStrategyInfo")
        operStrategyInfoAdapter.toJson(writer, value.operStrategy)
        writer.endObject()
    }

    /**
     * Capacity 39 is the exact length: 21 characters of prefix, 17 of class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("LocalTabIntentRsp").append(')')
    }
}
