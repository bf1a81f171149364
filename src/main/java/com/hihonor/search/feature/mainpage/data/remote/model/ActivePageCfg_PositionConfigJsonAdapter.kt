/*
 * Converts between JSON objects and ActivePageCfg.PositionConfig with Moshi, reading the keys
 * "positionStrategy", "fixPosition" and "floatingConfig" and writing them back in that order.
 * fromJson records which keys appeared in a bitmask. It then picks either the plain constructor or
 * a reflective constructor that fills in declared defaults for absent keys. That reflective
 * constructor is looked up once and cached in a shared volatile field, and nested FloatingConfig
 * values are handed to the adapter Moshi supplies for that type.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActivePageCfg_PositionConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<ActivePageCfg.PositionConfig>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("positionStrategy",
            "fixPosition", "floatingConfig")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "positionStrategy")

    private val nullableFloatingConfigAdapter: JsonAdapter<ActivePageCfg.FloatingConfig?> =
            moshi.adapter(ActivePageCfg.FloatingConfig::class.java, emptySet(), "floatingConfig")

    /**
     * Filled on first use; if two threads race, each looks up the same constructor and the later
     * write simply replaces the earlier one.
     */
    @Volatile
    private var constructorRef: Constructor<ActivePageCfg.PositionConfig>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ActivePageCfg.PositionConfig)"

    override fun fromJson(reader: JsonReader): ActivePageCfg.PositionConfig {
        var positionStrategy: String? = null
        var fixPosition: String? = null
        var floatingConfig: ActivePageCfg.FloatingConfig? = null
        // All bits start set, and each key that is read clears its own bit (1, 2 or 4), so a bit
        // still set marks a parameter whose default should apply. An explicit JSON null still
        // clears the bit, so it overrides the default with null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    positionStrategy = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    fixPosition = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    floatingConfig = nullableFloatingConfigAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                -1 -> {
                    // Keys not in options are skipped along with their value, so extra fields in
                    // the payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all three keys present the mask is -1 and ~1 and ~2 and ~4, which is -8, so the
        // ordinary constructor can take every value directly.
        if (mask0 == -8) {
            return ActivePageCfg.PositionConfig(
                    positionStrategy,
                    fixPosition,
                    floatingConfig)
        } else {
            // Kotlin's default-arguments constructor takes the values, the int bitmask and a
            // marker, which is passed as null. For example, with only "fixPosition" present the
            // mask is -3, so positionStrategy and floatingConfig get their declared defaults.
            val localConstructor = constructorRef
                    ?: ActivePageCfg.PositionConfig::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, ActivePageCfg.FloatingConfig::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .let { this.constructorRef = it; it }
            return localConstructor.newInstance(positionStrategy,
                    fixPosition,
                    floatingConfig,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ActivePageCfg.PositionConfig?) {
        // Null values are rejected instead of written; callers that need nulls must use the
        // nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written even when it is null; whether null entries appear in the
        // output depends on the writer's null-serialization setting.
        writer.beginObject()
        writer.name("positionStrategy")
        nullableStringAdapter.toJson(writer, value_.positionStrategy)
        writer.name("fixPosition")
        nullableStringAdapter.toJson(writer, value_.fixPosition)
        writer.name("floatingConfig")
        nullableFloatingConfigAdapter.toJson(writer, value_.floatingConfig)
        writer.endObject()
    }
}
