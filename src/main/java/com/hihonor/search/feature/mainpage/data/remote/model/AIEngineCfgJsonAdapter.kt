/*
 * Reads and writes AIEngineCfg as a JSON object with the keys defaultEngine, searchType and
 * supportEngines. fromJson collects each known key into a local and tracks which keys appeared in
 * a bitmask. If all three appeared, it calls the primary constructor. If any were absent, it calls
 * Kotlin's synthetic defaults constructor, which is found by reflection and cached. toJson writes
 * all three keys in a fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * AI 引擎配置项 Adapter
 */
class AIEngineCfgJsonAdapter(moshi: Moshi) : JsonAdapter<AIEngineCfg>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "defaultEngine",
        "searchType",
        "supportEngines"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "defaultEngine"
    )
    private val nullableListOfSearchEngineAdapter: JsonAdapter<List<SearchEngine>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SearchEngine::class.java),
        emptySet(),
        "supportEngines"
    )

    @Volatile
    private var constructorRef: Constructor<AIEngineCfg>? = null

    override fun fromJson(reader: JsonReader): AIEngineCfg {
        var defaultEngine: String? = null
        var searchType: String? = null
        var supportEngines: List<SearchEngine>? = null
        // A set bit means the matching property was not seen and should take its default; bits 0,
        // 1 and 2 map to the three option indexes.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key, whose name
            // and value are then skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    defaultEngine = nullableStringAdapter.fromJson(reader)
                    mask = mask and -2
                }
                1 -> {
                    searchType = nullableStringAdapter.fromJson(reader)
                    mask = mask and -3
                }
                2 -> {
                    supportEngines = nullableListOfSearchEngineAdapter.fromJson(reader)
                    mask = mask and -5
                }
            }
        }
        reader.endObject()
        // -8 has only the low three bits clear, so every key was present; JSON with just
        // defaultEngine, for example, leaves mask at -2 and takes the reflective branch.
        if (mask == -8) {
            @Suppress("UNCHECKED_CAST")
            return AIEngineCfg(
                defaultEngine = defaultEngine,
                searchType = searchType,
                supportEngines = supportEngines
            )
        } else {
            // The trailing int and DefaultConstructorMarker select the synthetic constructor that
            // applies defaults for set mask bits, and storing it in constructorRef lets later
            // calls reuse the lookup.
            val localConstructor: Constructor<AIEngineCfg> = this.constructorRef
                ?: AIEngineCfg::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(defaultEngine, searchType, supportEngines, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AIEngineCfg?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("defaultEngine")
        nullableStringAdapter.toJson(writer, value_.defaultEngine)
        writer.name("searchType")
        nullableStringAdapter.toJson(writer, value_.searchType)
        writer.name("supportEngines")
        nullableListOfSearchEngineAdapter.toJson(writer, value_.supportEngines)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(AIEngineCfg)") }
}
