/*
 * Converts ActivePageCfg.GuessSearch to and from a JSON object with an Int guessShow and a String
 * title. fromJson reads keys in any order, skips unrecognised ones, and clears one bit of mask0
 * for each known key. When both keys appeared it calls the primary constructor. Otherwise it uses
 * the synthetic defaults constructor, found by reflection and kept in constructorRef. toJson
 * writes guessShow and then title.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "UNCHECKED_CAST")
class ActivePageCfg_GuessSearchJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ActivePageCfg.GuessSearch>() {

    /**
     * Index 0 is guessShow and index 1 is title, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("guessShow","title")
    
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "guessShow")
    
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    
    @Volatile
    private var constructorRef: Constructor<ActivePageCfg.GuessSearch>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ActivePageCfg.GuessSearch)"

    override fun fromJson(reader: JsonReader): ActivePageCfg.GuessSearch {
        var guessShow: Int? = null
        var title: String? = null
        // guessShow clears bit 0 and title clears bit 1. A key that is present with a JSON null
        // still clears its bit, so null is passed instead of the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    guessShow = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    title = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared. An empty body {} leaves mask0 at -1, so both
        // properties take their defaults.
        if (mask0 == -4) {
            return ActivePageCfg.GuessSearch(
                guessShow,
                title
            )
        } else {
            // Bits still set mark absent properties; the synthetic constructor applies their defaults
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                localConstructor =
                    ActivePageCfg.GuessSearch::class.java.getDeclaredConstructor(
                        Int::class.javaObjectType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                this.constructorRef = localConstructor
            }
            // The trailing null fills the marker parameter, which only selects this synthetic
            // constructor overload.
            return localConstructor.newInstance(
                guessShow,
                title,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ActivePageCfg.GuessSearch?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("guessShow")
        this.nullableIntAdapter.toJson(writer, value_.guessShow)
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
