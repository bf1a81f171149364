/*
 * Converts FoldConfig to and from a JSON object with the keys foldThreshold and foldPosition,
 * skipping unknown keys. While reading, a bit mask records which keys were present, so a key
 * missing from the input takes the default declared in FoldConfig.
 */
package com.hihonor.feed.webview.news

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * 文章模板配置具体参数
 */
class FoldConfigJsonAdapter(moshi: Moshi) : JsonAdapter<FoldConfig>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("foldThreshold", "foldPosition")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.java, emptySet(), "foldThreshold"
        )

    @Volatile
    private var constructorRef: Constructor<FoldConfig>? = null

    override fun fromJson(reader: JsonReader): FoldConfig {
        var foldThreshold: Double? = 0.0
        // Each set bit marks a parameter not yet read: bit 0 is foldThreshold and bit 1 is
        // foldPosition.
        var mask0 = -1
        var foldPosition: Double? = 0.0

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for either key throws instead of falling back to the default.
                    foldThreshold = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "foldThreshold", "foldThreshold", reader
                        )
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    foldPosition = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "foldPosition", "foldPosition", reader
                        )
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals this value only when both bits were cleared, that is, when both keys
        // were present.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return FoldConfig(
                foldThreshold!!,
                foldPosition!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor, which will apply the default
            // values
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef
                ?: FoldConfig::class.java.getDeclaredConstructor(
                    Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also {
                        // The constructor lookup is cached for later calls; two threads starting
                        // together may each look it up and store it.
                        constructorRef = it
                    }
            // The constructor uses the default for each parameter whose mask bit is still set.
            // With only foldPosition 1.5 in the input, mask0 is -3, so the result has
            // foldThreshold 3.0 and foldPosition 1.5.
            return localConstructor.newInstance(
                foldThreshold,
                foldPosition,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: FoldConfig?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("foldThreshold")
        // Both keys are always written, even when they hold the default values.
        doubleAdapter.toJson(writer, value_.foldThreshold)
        writer.name("foldPosition")
        doubleAdapter.toJson(writer, value_.foldPosition)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(FoldConfig)")
    }
}
