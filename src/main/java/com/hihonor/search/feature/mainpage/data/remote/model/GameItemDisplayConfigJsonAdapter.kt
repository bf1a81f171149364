/*
 * Converts GameItemDisplayConfig to and from a JSON object with the names items and source.
 * fromJson reads both values into locals and records in a mask whether source appeared. It uses
 * the plain constructor when source appeared, or a cached reflected default-argument constructor
 * when it did not, and toJson writes both fields back.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GameItemDisplayConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GameItemDisplayConfig>() {
    /**
     * Filled on the first read that lacks source, then reused.
     */
    @Volatile
    private var constructorRef: Constructor<GameItemDisplayConfig>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "items",
        "source"
    )

    /**
     * MutableList maps to java.util.List, so this asks Moshi for a List<String> adapter that
     * returns null for a JSON null.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter<List<String>?>(
            Types.newParameterizedType(
                MutableList::class.java,
                String::class.java
            ),
            emptySet(),
            "items"
        )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "source"
    )

    override fun toString(): String = "GeneratedJsonAdapter(${"GameItemDisplayConfig"})"

    override fun fromJson(reader: JsonReader): GameItemDisplayConfig {
        var items: List<String>? = null
        var source: Int? = null
        // A cleared bit marks a defaulted parameter that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // items has no default, so it clears no mask bit and a missing items name simply
                // passes null.
                0 -> items = nullableListOfStringAdapter.fromJson(reader)
                1 -> {
                    source = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffd is -1 with only bit 1 cleared, so it matches exactly when source appeared, as
        // in {"items":["a"],"source":2}; {"items":["a"]} leaves mask0 at -1 and goes to the
        // reflective constructor.
        if (mask0 == 0xfffffffd.toInt()) {
            return GameItemDisplayConfig(
                items = items,
                source = source
            )
        }
        // An absent source keeps its default through the synthetic default constructor.
        val localConstructor: Constructor<GameItemDisplayConfig> = this.constructorRef
            ?: GameItemDisplayConfig::class.java.getDeclaredConstructor(
                MutableList::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Bit 1 still set makes the synthetic constructor use source's default instead of the null
        // passed for it, and the final null fills the marker parameter.
        return localConstructor.newInstance(
            items,
            source,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: GameItemDisplayConfig?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        nullableListOfStringAdapter.toJson(writer, value_.items)
        writer.name("source")
        nullableIntAdapter.toJson(writer, value_.source)
        writer.endObject()
    }
}
