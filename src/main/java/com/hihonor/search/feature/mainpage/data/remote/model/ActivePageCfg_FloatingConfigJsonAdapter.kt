/*
 * Converts ActivePageCfg.FloatingConfig to and from a JSON object with the keys floatingAdCnts,
 * floatingStrategy and greedyConfig. Each value goes through an adapter that the Moshi instance
 * supplies, and greedyConfig uses whatever adapter Moshi resolves for ActivePageCfg.GreedyConfig.
 * fromJson records in a bit mask which keys appeared. If any key is missing, it builds the object
 * through the class's synthetic defaults constructor, which is looked up once and cached in
 * constructorRef. toJson writes the three properties in a fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "UNCHECKED_CAST")
class ActivePageCfg_FloatingConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ActivePageCfg.FloatingConfig>() {

    /**
     * The key order fixes the indexes that selectName returns, so the when branches in fromJson
     * must follow the same order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("floatingAdCnts","floatingStrategy","greedyConfig")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "floatingAdCnts")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "floatingStrategy")

    private val nullableGreedyConfigAdapter: JsonAdapter<ActivePageCfg.GreedyConfig?> =
        moshi.adapter(ActivePageCfg.GreedyConfig::class.java, emptySet(), "greedyConfig")

    /**
     * Cached after the first lookup. Concurrent first calls may each look the constructor up and
     * store it, and each stores an equal result.
     */
    @Volatile
    private var constructorRef: Constructor<ActivePageCfg.FloatingConfig>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ActivePageCfg.FloatingConfig)"

    override fun fromJson(reader: JsonReader): ActivePageCfg.FloatingConfig {
        var floatingAdCnts: Int? = null
        var floatingStrategy: String? = null
        var greedyConfig: ActivePageCfg.GreedyConfig? = null
        // Starts with all bits set, and each key found clears one bit: floatingAdCnts clears bit
        // 0, floatingStrategy bit 1 and greedyConfig bit 2. An explicit JSON null still clears the
        // bit, so that property becomes null rather than its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values, so the reader stays in
                    // step.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    floatingAdCnts = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    floatingStrategy = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    greedyConfig = this.nullableGreedyConfigAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }
            }
        }
        reader.endObject()
        // -8 is -1 with the low three bits cleared, so all keys were seen. If only floatingAdCnts
        // is present, mask0 is -2 and the reflective path is taken.
        if (mask0 == -8) {
            return ActivePageCfg.FloatingConfig(
                floatingAdCnts,
                floatingStrategy,
                greedyConfig
            )
        } else {
            // Bits still set mark absent properties; the synthetic constructor applies their defaults
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                localConstructor =
                    ActivePageCfg.FloatingConfig::class.java.getDeclaredConstructor(
                        Int::class.javaObjectType,
                        String::class.java,
                        ActivePageCfg.GreedyConfig::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                this.constructorRef = localConstructor
            }
            return localConstructor.newInstance(
                floatingAdCnts,
                floatingStrategy,
                greedyConfig,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ActivePageCfg.FloatingConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("floatingAdCnts")
        this.nullableIntAdapter.toJson(writer, value_.floatingAdCnts)
        writer.name("floatingStrategy")
        this.nullableStringAdapter.toJson(writer, value_.floatingStrategy)
        writer.name("greedyConfig")
        this.nullableGreedyConfigAdapter.toJson(writer, value_.greedyConfig)
        writer.endObject()
    }
}
