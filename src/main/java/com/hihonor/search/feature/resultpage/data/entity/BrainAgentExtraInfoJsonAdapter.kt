/*
 * Converts BrainAgentExtraInfo to and from JSON objects with Moshi, using one shared Boolean
 * adapter for both flags. fromJson scans the object's keys, records in a bitmask which flags
 * appeared, and skips unknown keys. When both flags appear it calls the ordinary constructor;
 * otherwise it calls Kotlin's synthetic defaults constructor so that absent flags take their
 * declared defaults.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BrainAgentExtraInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BrainAgentExtraInfo>() {
    /**
     * The key order fixes the indexes that selectName returns: 0 for agentImproveSwitch1 and 1 for
     * agentImproveSwitch2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("agentImproveSwitch1", "agentImproveSwitch2")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "agentImproveSwitch1")

    /**
     * The reflective constructor is looked up once and then reused; Volatile makes a value cached
     * by one thread visible to other threads.
     */
    @Volatile
    private var cachedConstructor: Constructor<BrainAgentExtraInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(BrainAgentExtraInfo)"

    override fun fromJson(reader: JsonReader): BrainAgentExtraInfo {
        var agentImproveSwitch1: Boolean = false

        var agentImproveSwitch2: Boolean = false

        // Every bit starts set, and bits 0 and 1 are cleared when the first or second flag is
        // read, so a set bit marks a parameter that was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a flag throws instead of falling back to the default.
                    agentImproveSwitch1 = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("agentImproveSwitch1", "agentImproveSwitch1", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    agentImproveSwitch2 = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("agentImproveSwitch2", "agentImproveSwitch2", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xfffffffc only when both low bits were cleared, meaning both keys
        // appeared.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are present.

                return BrainAgentExtraInfo(
                    agentImproveSwitch1 = agentImproveSwitch1!!,
                    agentImproveSwitch2 = agentImproveSwitch2!!,
                )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.cachedConstructor
                ?: BrainAgentExtraInfo::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.cachedConstructor = it }
            // The mask tells the defaults constructor which parameters to replace. For example, if
            // only agentImproveSwitch2 appears, the mask is 0xfffffffd; bit 0 is still set, so
            // agentImproveSwitch1 becomes false.
            return localConstructor.newInstance(
                agentImproveSwitch1,
                agentImproveSwitch2,
                mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BrainAgentExtraInfo?) {
        // A null object is rejected here, so it needs a nullSafe wrapper to be written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("agentImproveSwitch1")
        booleanAdapter.toJson(writer, value_.agentImproveSwitch1)
        writer.name("agentImproveSwitch2")
        booleanAdapter.toJson(writer, value_.agentImproveSwitch2)
        writer.endObject()
    }
}
