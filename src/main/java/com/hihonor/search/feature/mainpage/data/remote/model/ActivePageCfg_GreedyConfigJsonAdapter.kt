/*
 * Converts ActivePageCfg.GreedyConfig to and from a JSON object with two integer keys,
 * mostClickedPercent and randomPercent, using one shared nullable Int adapter. fromJson tracks in
 * a bit mask which keys appeared. If both appeared it calls the primary constructor. Otherwise it
 * calls the synthetic defaults constructor, cached in constructorRef after the first lookup, so
 * missing keys take the class's defaults.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * moshi adapter
 **/
@Suppress("unused", "UNCHECKED_CAST")
class ActivePageCfg_GreedyConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ActivePageCfg.GreedyConfig>() {

    private val options: JsonReader.Options = JsonReader.Options.of("mostClickedPercent","randomPercent")
    
    /**
     * Shared by both properties, since they have the same type.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "mostClickedPercent")
    
    @Volatile
    private var constructorRef: Constructor<ActivePageCfg.GreedyConfig>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ActivePageCfg.GreedyConfig)"

    override fun fromJson(reader: JsonReader): ActivePageCfg.GreedyConfig {
        var mostClickedPercent: Int? = null
        var randomPercent: Int? = null
        // mostClickedPercent clears bit 0 and randomPercent clears bit 1, so -4 means both were
        // present. For example, {"randomPercent": 5} leaves mask0 at -2, and the set bit 0 tells
        // the constructor to give mostClickedPercent its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Keys other than the two known ones are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    mostClickedPercent = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    randomPercent = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
            }
        }
        reader.endObject()
        if (mask0 == -4) {
            return ActivePageCfg.GreedyConfig(
                mostClickedPercent,
                randomPercent
            )
        } else {
            // Bits still set mark absent properties; the synthetic constructor applies their defaults
            var localConstructor = this.constructorRef
            // Looked up by its exact parameter list: the two properties, then the Int mask, then
            // the marker type.
            if (localConstructor == null) {
                localConstructor =
                    ActivePageCfg.GreedyConfig::class.java.getDeclaredConstructor(
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                this.constructorRef = localConstructor
            }
            return localConstructor.newInstance(
                mostClickedPercent,
                randomPercent,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ActivePageCfg.GreedyConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mostClickedPercent")
        // Null properties are passed to the nullable adapter rather than skipped.
        this.nullableIntAdapter.toJson(writer, value_.mostClickedPercent)
        writer.name("randomPercent")
        this.nullableIntAdapter.toJson(writer, value_.randomPercent)
        writer.endObject()
    }
}
