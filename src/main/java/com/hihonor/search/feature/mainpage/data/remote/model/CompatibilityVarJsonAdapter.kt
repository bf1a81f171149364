/*
 * Converts CompatibilityVar to and from a JSON object with four keys. fromJson fills one local per
 * key and clears the matching mask bit. It then calls the primary constructor when all four keys
 * appeared, or otherwise a lazily cached reflective constructor that applies defaults for the
 * missing keys. toJson emits the four keys in declaration order using two shared adapters, one for
 * Int and one for String.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CompatibilityVarJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompatibilityVar>() {

    /**
     * Indexes 0 to 3 here are the branch numbers in fromJson: bintranslatorEnable, cpuAbi,
     * cpuAbilist, hasHCore.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bintranslatorEnable",
        "cpuAbi",
        "cpuAbilist",
        "hasHCore"
    )

    /**
     * Shared by bintranslatorEnable and hasHCore.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "bintranslatorEnable")

    /**
     * Shared by cpuAbi and cpuAbilist.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cpuAbi")

    /**
     * Resolved once on the first read with a missing key; concurrent first reads may each resolve
     * it, which is harmless because the result is equal.
     */
    @Volatile
    private var constructorRef: Constructor<CompatibilityVar>? = null

    override fun fromJson(reader: JsonReader): CompatibilityVar {
        var bintranslatorEnable: Int? = null
        var cpuAbi: String? = null
        var cpuAbilist: String? = null
        var hasHCore: Int? = null
        // Bits 0 to 3 track the four parameters; a set bit means that parameter falls back to its
        // default.
        var mask = 0xFFFFFFFF.toInt()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    bintranslatorEnable = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    cpuAbi = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    cpuAbilist = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    hasHCore = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                -1 -> {
                    // Unrecognised keys are skipped so that extra server fields are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFF0 is the mask once all four low bits are cleared, meaning every key was
        // present.
        if (mask == 0xFFFFFFF0.toInt()) {
            return CompatibilityVar(
                bintranslatorEnable,
                cpuAbi,
                cpuAbilist,
                hasHCore
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val constructor = constructorRef
                ?: CompatibilityVar::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Example: with only cpuAbi and hasHCore present, bits 1 and 3 are cleared and mask is
            // 0xFFFFFFF5, so bintranslatorEnable and cpuAbilist get their null defaults; mask and
            // a null marker follow the four values.
            return constructor.newInstance(bintranslatorEnable, cpuAbi, cpuAbilist, hasHCore, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CompatibilityVar?) {
        // A null value throws; the nullSafe() wrapper is the way to write JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bintranslatorEnable")
        nullableIntAdapter.toJson(writer, value.bintranslatorEnable)
        writer.name("cpuAbi")
        nullableStringAdapter.toJson(writer, value.cpuAbi)
        writer.name("cpuAbilist")
        nullableStringAdapter.toJson(writer, value.cpuAbilist)
        writer.name("hasHCore")
        nullableIntAdapter.toJson(writer, value.hasHCore)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CompatibilityVar)"
    }
}
