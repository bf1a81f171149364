/*
 * Moshi adapter that turns a JSON object into ThenAskCheckResp and back, handling its one key,
 * canThenAsk. fromJson records in a bit mask whether the key appeared, then chooses between the
 * ordinary constructor and a reflected defaults constructor, which is cached in constructorRef
 * after its first lookup.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ThenAskCheckRespJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ThenAskCheckResp>() {
    private val options: JsonReader.Options = JsonReader.Options.of("canThenAsk")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "canThenAsk")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ThenAskCheckResp").append(')')
    }

    override fun fromJson(reader: JsonReader): ThenAskCheckResp {
        var canThenAsk: Boolean? = null
        // Starts with every bit set; reading canThenAsk clears bit 0, even when its JSON value was
        // null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    canThenAsk = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xfffffffe only when canThenAsk was read, so the ordinary constructor
        // runs; otherwise bit 0 stays set and the defaults constructor applies the declared
        // default.
        return if (mask0 == 0xfffffffe.toInt()) {
            ThenAskCheckResp(
                canThenAsk = canThenAsk
            )
        } else {
            @Suppress("UNCHECKED_CAST", "RedundantSuppression")
            val localConstructor: Constructor<ThenAskCheckResp> = this.constructorRef ?:
                ThenAskCheckResp::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                canThenAsk,
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws NullPointerException instead of producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ThenAskCheckResp?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("canThenAsk")
        nullableBooleanAdapter.toJson(writer, value_.canThenAsk)
        writer.endObject()
    }

    /**
     * Looked up on the first parse that lacks the key and reused afterwards; concurrent first
     * calls only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ThenAskCheckResp>? = null
}
