/*
 * Converts NetWorkInfoSearch to and from a JSON object of three integers, connectType, carrier and
 * type, none of which may be null. Each key that is present clears its bit in a mask. When all
 * three keys appear, the constructor is called directly. Otherwise a cached reflective default
 * constructor is used, so missing fields fall back to the class's device-derived defaults. toJson
 * writes all three keys every time.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NetWorkInfoSearchJsonAdapter(moshi: Moshi) : JsonAdapter<NetWorkInfoSearch>() {
    private val options: JsonReader.Options = JsonReader.Options.of("connectType", "carrier", "type")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "connectType")

    @Volatile
    private var constructorRef: Constructor<NetWorkInfoSearch>? = null
    override fun fromJson(reader: JsonReader): NetWorkInfoSearch? = reader.run {
        // These zeros only fill argument slots; for any absent key, the default constructor
        // ignores them and computes the default.
        var connectType: Int = 0
        var carrier: Int = 0
        @Suppress ("VARIABLE_WITH_REDUNDANT_INITIALIZER")
        var type: Int = 0
        // Bit 0 is connectType, bit 1 is carrier and bit 2 is type; a set bit marks that parameter
        // for its default.
        var mask0 = -1
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                -1 -> {
                    skipName()
                    skipValue()
                }
                // Name unknown to us; skip it.
                0 -> {
                    connectType = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("connectType",
                        "connectType", this)
                    mask0 = mask0 and (1.inv())

                }
                1 -> {
                    carrier = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("carrier", "carrier", this)
                    mask0 = mask0 and (2.inv())

                }
                2 -> {
                    type = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("type", "type", this)
                    mask0 = mask0 and (4.inv())

                }

            }
        }
        endObject()
        // -1 with bits 0, 1 and 2 cleared is -8, so all three keys were read.
        if (mask0 == -8) {
            return NetWorkInfoSearch(
                connectType = connectType,
                carrier = carrier,
                type = type,
            )

        } else {
            @Suppress ("UNCHECKED_CAST", "RedundantSuppression")
            // The signature is the three ints, then the mask, then the marker, which matches
            // Kotlin's synthetic default constructor.
            val localConstructor = this@NetWorkInfoSearchJsonAdapter.constructorRef
                ?: NetWorkInfoSearch::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this@NetWorkInfoSearchJsonAdapter.constructorRef = it }
            // For example, JSON with only connectType gives mask -2, so carrier and type are read
            // from the device at this moment rather than taken from the placeholders.
            localConstructor.newInstance(
                connectType,
                carrier,
                type,
                mask0,
                null,
            )

        }

    }


    override fun toJson(writer: JsonWriter, value_: NetWorkInfoSearch?): Unit  = writer.run {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        beginObject()
        name("connectType")
        intAdapter.toJson(writer, value_.connectType)
        name("carrier")
        intAdapter.toJson(writer, value_.carrier)
        name("type")
        intAdapter.toJson(writer, value_.type)
        endObject()
    }


    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("NetWorkInfoSearch").append(')')
    }

}
