/*
 * Reads and writes Experiment as a JSON object with four optional string keys, and one shared
 * nullable String adapter handles every value. fromJson matches each name against a prebuilt
 * options table, skips unknown names, and clears a bit in mask0 for each key it reads. A fully
 * populated object goes through the normal constructor. Otherwise the synthetic defaults
 * constructor is looked up once, cached in constructorRef and invoked with the mask, so missing
 * keys take Experiment's declared default of null.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Experiment [JsonAdapter]
 *
 */
internal class ExperimentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Experiment>() {
    private val options: JsonReader.Options = JsonReader.Options.of("groupId", "expId", "policyId",
            "extInfo")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "groupId")

    @Volatile
    private var constructorRef: Constructor<Experiment>? = null

    override fun fromJson(reader: JsonReader): Experiment {
        var groupId: String? = null
        var expId: String? = null
        var policyId: String? = null
        var extInfo: String? = null
        // Bit n stands for the n-th entry in options; a bit that is still set means that key was
        // absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not in the table. If
            // a key appears twice, the later value overwrites the earlier one and its bit stays
            // cleared.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    groupId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    expId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    policyId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    extInfo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
            }
        }
        reader.endObject()

        // -16 is -1 with the low four bits cleared, so all four keys were seen. For example, if
        // only groupId and expId arrive, the mask is -1 & ~1 & ~2 = -4; bits 0x4 and 0x8 stay set,
        // so policyId and extInfo use their defaults.
        return if (mask0 == -16) {
            Experiment(
                groupId = groupId,
                expId = expId,
                policyId = policyId,
                extInfo = extInfo
            )
        } else {
            // The parameter types must match the synthetic constructor exactly: the four strings,
            // then the int mask, then the marker, which is passed as null below.
            val localConstructor: Constructor<Experiment> = this.constructorRef ?:
                Experiment::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            localConstructor.newInstance(
                groupId,
                expId,
                policyId,
                extInfo,
                mask0,

                null
            )
        }
    }

    /**
     * Null input is rejected here rather than written as JSON null; nullSafe() wraps this adapter
     * to permit it.
     */
    override fun toJson(writer: JsonWriter, value_: Experiment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("groupId")
        nullableStringAdapter.toJson(writer, value_.groupId)
        writer.name("expId")
        nullableStringAdapter.toJson(writer, value_.expId)
        writer.name("policyId")
        nullableStringAdapter.toJson(writer, value_.policyId)
        writer.name("extInfo")
        nullableStringAdapter.toJson(writer, value_.extInfo)
        writer.endObject()
    }

    /**
     * The capacity of 32 equals the 21 characters of the prefix plus the 10 of Experiment plus the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Experiment").append(')')
    }
}
