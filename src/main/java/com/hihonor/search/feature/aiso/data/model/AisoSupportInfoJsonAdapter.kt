/*
 * Reads and writes AisoSupportInfo as a JSON object with Moshi. fromJson maps each known key to an
 * index, reads it with booleanAdapter or stringAdapter, rejects JSON null with an exception and
 * clears the key's bit in a mask; other keys are skipped. When all three keys appeared, the
 * primary constructor runs directly. Otherwise the defaults constructor is found by reflection,
 * cached in constructorRef, and fills in the missing values. toJson always writes all three keys.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AisoSupportInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<AisoSupportInfo>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "supportPersonalization",
            "supportVersion",
            "supportPersonalAd",
        )
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "supportPersonalization",
        )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "supportVersion",
        )

    /**
     * Caches the reflective constructor; concurrent first calls may both look it up, which only
     * repeats work.
     */
    @Volatile
    private var constructorRef: Constructor<AisoSupportInfo>? = null

    override fun fromJson(reader: JsonReader): AisoSupportInfo {
        // These initial values reach the constructor only while their bit is still set, so the
        // constructor ignores them and applies the declared defaults.
        var supportPersonalizationArg = false
        var supportVersionArg: String? = null
        var supportPersonalAdArg = false
        // Bit 0 is supportPersonalization, bit 1 is supportVersion and bit 2 is supportPersonalAd;
        // -1 starts with all of them set.
        var bitmask: Int = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null does not count as absent: Util.unexpectedNull builds
                    // an exception naming the property and the key, and it is thrown.
                    supportPersonalizationArg = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "supportPersonalization",
                        "supportPersonalization",
                        reader
                    )
                    bitmask = bitmask and 0xfffffffe.toInt()
                }
                1 -> {
                    supportVersionArg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "supportVersion",
                        "supportVersion",
                        reader
                    )
                    bitmask = bitmask and 0xfffffffd.toInt()
                }
                2 -> {
                    supportPersonalAdArg = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "supportPersonalAd",
                        "supportPersonalAd",
                        reader
                    )
                    bitmask = bitmask and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return when (bitmask) {
            // 0xfffffff8 means bits 0 to 2 are clear. Example: {"supportPersonalAd":true} only
            // clears bit 2, giving 0xfffffffb, so the reflective branch yields (true, "V5", true).
            0xfffffff8.toInt() -> {
                // All parameters set no need for reflection
                AisoSupportInfo(
                    supportPersonalizationArg,
                    supportVersionArg as String,
                    supportPersonalAdArg,
                )
            }
            else -> {
                // Reflection with bitmask needed
                val localConstructor: Constructor<AisoSupportInfo> =
                    this.constructorRef ?: AisoSupportInfo::class.java.getDeclaredConstructor(
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }
                // supportVersionArg is null here only when its bit is still set, and in that case
                // the constructor uses "V5" instead.
                localConstructor.newInstance(
                    supportPersonalizationArg,
                    supportVersionArg,
                    supportPersonalAdArg,
                    bitmask,
                    null
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: AisoSupportInfo?) {
        // Null input is refused; a nullSafe() wrapper is needed to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("supportPersonalization")
        booleanAdapter.toJson(writer, value.supportPersonalization)
        writer.name("supportVersion")
        stringAdapter.toJson(writer, value.supportVersion)
        writer.name("supportPersonalAd")
        booleanAdapter.toJson(writer, value.supportPersonalAd)
        writer.endObject()
    }

    /**
     * 37 = 21 for "GeneratedJsonAdapter(" + 15 for the name + 1 for ")".
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("AisoSupportInfo").append(')')
    }
}
