/*
 * Converts CombinePageTabFallBackConfig to and from a JSON object keyed tabName, fallBackConfig
 * and recommendTitle. fromJson reads the keys in any order into locals and records in a bitmask
 * which ones appeared. It then builds the object through the primary constructor when all three
 * keys were present. Otherwise it uses a cached reflective constructor that gives the absent ones
 * their defaults. toJson writes all three keys in a fixed order through the same shared value
 * adapters.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CombinePageTabFallBackConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CombinePageTabFallBackConfig>() {

    /**
     * The order of these keys fixes the indexes that selectName returns in fromJson: 0 is tabName,
     * 1 is fallBackConfig and 2 is recommendTitle.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "tabName",
        "fallBackConfig",
        "recommendTitle"
    )

    /**
     * One String adapter serves both tabName and recommendTitle.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "tabName")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "fallBackConfig")

    /**
     * Looked up on the first read that lacks a key and reused afterwards; concurrent first reads
     * may each look it up, and the last one stores an equal constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CombinePageTabFallBackConfig>? = null

    override fun fromJson(reader: JsonReader): CombinePageTabFallBackConfig {
        var tabName: String? = null
        var fallBackConfig: Int? = null
        var recommendTitle: String? = null
        // Bit i set means parameter i still takes its default, and each key that is seen clears
        // its bit; a repeated key just overwrites the local, with its bit already cleared.
        var mask = 0xFFFFFFFF.toInt()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    tabName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    fallBackConfig = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    recommendTitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                -1 -> {
                    // Unknown keys are consumed and ignored, so extra fields in the payload do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All three low bits cleared gives 0xFFFFFFF8, meaning every key appeared, even with a
        // JSON null value, so the plain constructor suffices.
        if (mask == 0xFFFFFFF8.toInt()) {
            return CombinePageTabFallBackConfig(
                tabName,
                fallBackConfig,
                recommendTitle
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val constructor = constructorRef
                ?: CombinePageTabFallBackConfig::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Example: if only tabName is present, mask stays 0xFFFFFFFE, so fallBackConfig and
            // recommendTitle take their declared null defaults; the trailing null fills the marker
            // parameter.
            return constructor.newInstance(tabName, fallBackConfig, recommendTitle, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CombinePageTabFallBackConfig?) {
        // Null is rejected; callers that need to write null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tabName")
        nullableStringAdapter.toJson(writer, value.tabName)
        writer.name("fallBackConfig")
        nullableIntAdapter.toJson(writer, value.fallBackConfig)
        writer.name("recommendTitle")
        nullableStringAdapter.toJson(writer, value.recommendTitle)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CombinePageTabFallBackConfig)"
    }
}
