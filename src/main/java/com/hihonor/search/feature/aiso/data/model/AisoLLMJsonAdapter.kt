/*
 * Converts between JSON objects and AisoLLM with Moshi. fromJson reads the object once, maps the
 * four keys to indexes through options, reads each value with stringAdapter and clears that key's
 * bit in a mask. If every key appeared, it calls the four-argument constructor; otherwise it calls
 * the Kotlin defaults constructor through reflection, so absent keys take AisoLLM's defaults.
 * toJson writes the same four keys in a fixed order.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AisoLLMJsonAdapter(moshi: Moshi) : JsonAdapter<AisoLLM>() {
    /**
     * The key order fixes the indexes that selectName returns: 0 to 3 in this order, and -1 for
     * any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "llmCode",
            "llmName",
            "llmDesc",
            "llmType",
        )
    /**
     * A single adapter serves all four fields, and its results are stored without a null check.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "llmCode",
        )

    /**
     * Caches the reflective constructor; if two first calls race, the lookup just runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<AisoLLM>? = null

    override fun fromJson(reader: JsonReader): AisoLLM {
        var llmCodeArg: String? = null
        var llmNameArg: String? = null
        var llmDescArg: String? = null
        var llmTypeArg: String? = null
        // Every bit starts set, meaning "use the default". Reading key i clears bit i, even when
        // the value is JSON null.
        var bitmask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    llmCodeArg = stringAdapter.fromJson(reader)
                    bitmask = bitmask and 0xfffffffe.toInt()
                }
                1 -> {
                    llmNameArg = stringAdapter.fromJson(reader)
                    bitmask = bitmask and 0xfffffffd.toInt()
                }
                2 -> {
                    llmDescArg = stringAdapter.fromJson(reader)
                    bitmask = bitmask and 0xfffffffb.toInt()
                }
                3 -> {
                    llmTypeArg = stringAdapter.fromJson(reader)
                    bitmask = bitmask and 0xfffffff7.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return when (bitmask) {
            // 0xfffffff0 means bits 0 to 3 are all clear. Example: JSON with only llmCode and
            // llmType leaves 0xfffffff6, so the else branch runs and llmName and llmDesc get their
            // defaults.
            0xfffffff0.toInt() -> {
                // All parameters set no need for reflection
                AisoLLM(
                    llmCodeArg,
                    llmNameArg,
                    llmDescArg,
                    llmTypeArg
                )
            }
            else -> {
                // The signature is the declared parameters (four Strings and a Boolean), then the
                // int mask, then the marker. Bit 4 is never cleared, so the Boolean gets its
                // declared default and the false below is ignored.
                val localConstructor: Constructor<AisoLLM> =
                    constructorRef ?:
                        AisoLLM::class.java.getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Boolean::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                        ).also { constructorRef = it }
                localConstructor.newInstance(
                    llmCodeArg,
                    llmNameArg,
                    llmDescArg,
                    llmTypeArg,
                    false,
                    bitmask,
                    null
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: AisoLLM?) {
        // A null value is rejected outright; nullable output needs the nullSafe() wrapper that the
        // message names.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("llmCode")
        stringAdapter.toJson(writer, value.llmCode)

        writer.name("llmName")
        stringAdapter.toJson(writer, value.llmName)

        writer.name("llmDesc")
        stringAdapter.toJson(writer, value.llmDesc)

        writer.name("llmType")
        stringAdapter.toJson(writer, value.llmType)

        writer.endObject()
    }

    /**
     * The capacity is the exact length: 21 for "GeneratedJsonAdapter(", 7 for the name and 1 for
     * ")".
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("AisoLLM").append(')')
    }
}
