/*
 * Reads and writes ConfigMetaStrategyJson as a JSON object with one "strategy" key. fromJson walks
 * the object and tracks in a bit mask whether the key appeared. It then calls the plain
 * constructor when the key was seen, or the reflective default-argument constructor when it was
 * not, so the Kotlin default still applies. toJson always emits the key.
 */
package com.hihonor.feed.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfigMetaStrategyJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConfigMetaStrategyJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("strategy")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "strategy")

    /**
     * Cached after the first lookup; volatile makes the cached constructor visible across threads,
     * and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ConfigMetaStrategyJson>? = null

    override fun fromJson(reader: JsonReader): ConfigMetaStrategyJson? {
        var strategy: String? = null
        // All bits start set, meaning every parameter takes its default; reading strategy clears
        // bit 0, so a present key, even with a JSON null value, turns -1 into -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    strategy = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"x":1} leaves mask0 at -1, so the reflective path runs with bit 0 set and
        // strategy takes its default.
        if (mask0 == -2) {
            return ConfigMetaStrategyJson(strategy)
        } else {
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // Default-argument constructor: (value, presence mask, marker)
                localConstructor = ConfigMetaStrategyJson::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            }
            return localConstructor.newInstance(strategy, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ConfigMetaStrategyJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("strategy")
        nullableStringAdapter.toJson(writer, value_.strategy)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ConfigMetaStrategyJson)"
    }
}
