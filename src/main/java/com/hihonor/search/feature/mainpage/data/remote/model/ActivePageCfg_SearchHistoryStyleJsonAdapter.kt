/*
 * Maps ActivePageCfg.SearchHistoryStyle to and from JSON through five keys, each of which may be
 * absent or null. fromJson reads each key into a nullable local and clears one mask bit per key.
 * If all five keys appeared it calls the plain constructor by argument name; otherwise it calls a
 * cached reflective constructor that fills in declared defaults for the missing keys. Nested
 * objects go through the adapters Moshi resolves for GuessSearch, ExpandCollapseConfig and
 * ItemWidthConfig, which are fetched once when this adapter is constructed. toJson writes the five
 * keys back in the same order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActivePageCfg_SearchHistoryStyleJsonAdapter(moshi: Moshi) :
    JsonAdapter<ActivePageCfg.SearchHistoryStyle>() {
    /**
     * The order here sets the selectName indices 0 to 4 that the branches in fromJson match on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("slideMaxCounts",
            "guessSearch", "expandCollapseConfig", "supportSingleDelete", "itemWidthConfig")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "slideMaxCounts")

    private val nullableGuessSearchAdapter: JsonAdapter<ActivePageCfg.GuessSearch?> =
            moshi.adapter(ActivePageCfg.GuessSearch::class.java, emptySet(), "guessSearch")

    private val nullableExpandCollapseConfigAdapter:
            JsonAdapter<ActivePageCfg.ExpandCollapseConfig?> =
            moshi.adapter(ActivePageCfg.ExpandCollapseConfig::class.java, emptySet(),
                    "expandCollapseConfig")

    /**
     * Uses the boxed Boolean, so a JSON null for "supportSingleDelete" yields null rather than an
     * error, unlike a primitive boolean adapter.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "supportSingleDelete")

    private val nullableItemWidthConfigAdapter: JsonAdapter<ActivePageCfg.ItemWidthConfig?> =
            moshi.adapter(ActivePageCfg.ItemWidthConfig::class.java, emptySet(), "itemWidthConfig")

    /**
     * Set on the first payload that lacks a key and reused after that.
     */
    @Volatile
    private var constructorRef: Constructor<ActivePageCfg.SearchHistoryStyle>? = null
    override fun fromJson(reader: JsonReader): ActivePageCfg.SearchHistoryStyle {
        var slideMaxCounts: Int? = null
        var guessSearch: ActivePageCfg.GuessSearch? = null
        var expandCollapseConfig: ActivePageCfg.ExpandCollapseConfig? = null
        var supportSingleDelete: Boolean? = null
        var itemWidthConfig: ActivePageCfg.ItemWidthConfig? = null
        // Starts with every bit set. Bits 1, 2, 4, 8 and 16 are cleared as slideMaxCounts through
        // itemWidthConfig are read, including when the value is an explicit null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    slideMaxCounts = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    guessSearch = nullableGuessSearchAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    expandCollapseConfig = nullableExpandCollapseConfigAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    supportSingleDelete = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    itemWidthConfig = nullableItemWidthConfigAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }
                -1 -> {
                    // Keys outside the five known ones are consumed together with their values, so
                    // the reader stays in step with the object.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all five bits cleared the mask is -1 and ~31, which is -32. If only "guessSearch"
        // and "itemWidthConfig" arrive, the mask is -19 (-1 and ~2 and ~16), so the other three
        // take their defaults through the reflective path.
        if (mask0 == -32) {
            return ActivePageCfg.SearchHistoryStyle(
                    slideMaxCounts = slideMaxCounts,
                    guessSearch = guessSearch,
                    expandCollapseConfig = expandCollapseConfig,
                    supportSingleDelete = supportSingleDelete,
                    itemWidthConfig = itemWidthConfig)
        } else {
            // The argument types mirror the primary constructor, followed by the int mask and the
            // marker class; any mismatch makes getDeclaredConstructor throw NoSuchMethodException.
            val localConstructor =
                    constructorRef ?: ActivePageCfg.SearchHistoryStyle::class.java
                            .getDeclaredConstructor(Int::class.javaObjectType,
                                    ActivePageCfg.GuessSearch::class.java,
                                    ActivePageCfg.ExpandCollapseConfig::class.java,
                                    Boolean::class.javaObjectType,
                                    ActivePageCfg.ItemWidthConfig::class.java,
                                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .let {
                                constructorRef = it
                                it
                            }
            // The trailing null fills the marker slot and carries no data; the mask decides which
            // arguments are replaced by defaults.
            return localConstructor.newInstance(slideMaxCounts,
                    guessSearch,
                    expandCollapseConfig,
                    supportSingleDelete,
                    itemWidthConfig,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ActivePageCfg.SearchHistoryStyle?) {
        // Null is rejected instead of written; use the nullSafe wrapper when the value may be
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each property is written even when it is null; whether a null key appears in the output
        // depends on the writer's null-serialization setting.
        writer.beginObject()
        writer.name("slideMaxCounts")
        nullableIntAdapter.toJson(writer, value_.slideMaxCounts)
        writer.name("guessSearch")
        nullableGuessSearchAdapter.toJson(writer, value_.guessSearch)
        writer.name("expandCollapseConfig")
        nullableExpandCollapseConfigAdapter.toJson(writer, value_.expandCollapseConfig)
        writer.name("supportSingleDelete")
        nullableBooleanAdapter.toJson(writer, value_.supportSingleDelete)
        writer.name("itemWidthConfig")
        nullableItemWidthConfigAdapter.toJson(writer, value_.itemWidthConfig)
        writer.endObject()
    }

    /**
     * The label returned when the adapter itself is printed, which makes it identifiable in logs
     * or debug output.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ActivePageCfg.SearchHistoryStyle)"
}
