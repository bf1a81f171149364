/*
 * Converts ExpParam to and from a JSON object whose only recognised key is switchAlgoList, handing
 * the list itself to a Moshi adapter for List<ExpCodeKeyValue>. fromJson accepts keys in any order
 * and uses a bitmask to record whether the key was present. It then either calls the ExpParam
 * constructor directly or uses a cached reflective constructor, so an absent key gets the class's
 * default. toJson always writes the key back.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ExpParam [JsonAdapter]
 *
 */
class ExpParamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExpParam>() {
    private val options: JsonReader.Options = JsonReader.Options.of("switchAlgoList")

    private val nullableMutableListOfExpCodeKeyValueAdapter: JsonAdapter<List<ExpCodeKeyValue>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ExpCodeKeyValue::class.java),
            emptySet(), "switchAlgoList")

    @Volatile
    private var constructorRef: Constructor<ExpParam>? = null

    override fun fromJson(reader: JsonReader): ExpParam {
        var switchAlgoList: List<ExpCodeKeyValue>? = null
        // Every bit starts set, meaning "not read, use the default"; reading a key clears that
        // key's bit.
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
                    switchAlgoList = nullableMutableListOfExpCodeKeyValueAdapter.fromJson(reader)
                    // Clearing bit 0 turns -1 into -2. An explicit JSON null also clears the bit,
                    // so null is passed instead of the default.
                    mask0 = mask0 and 0x1.inv()
                }
            }
        }
        reader.endObject()

        // When the key is missing the mask stays -1, and the synthetic constructor (list, int
        // mask, DefaultConstructorMarker) fills in the default for each set bit.
        return if (mask0 == -2) {
            ExpParam(
                switchAlgoList = switchAlgoList
            )
        } else {
            // The volatile cache means the reflective lookup happens once in the normal case;
            // concurrent first calls may each look it up, but they store equivalent constructors.
            val localConstructor: Constructor<ExpParam> = this.constructorRef ?:
                ExpParam::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            localConstructor.newInstance(
                switchAlgoList,
                mask0,

                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ExpParam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("switchAlgoList")
        nullableMutableListOfExpCodeKeyValueAdapter.toJson(writer, value_.switchAlgoList)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("ExpParam").append(')')
    }
}
