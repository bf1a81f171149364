/*
 * Maps TabFallBackConfig to and from a JSON object whose single key holds a list of
 * CombinePageTabFallBackConfig elements, each decoded by the adapter Moshi supplies for that
 * element type. fromJson uses one mask bit to record whether the key was present. When the key is
 * missing, a cached reflective constructor lets the class's default list apply instead of null.
 * toJson writes the key and hands the list to the same list adapter.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TabFallBackConfigJsonAdapter(moshi: Moshi) : JsonAdapter<TabFallBackConfig>() {

    private val options: JsonReader.Options = JsonReader.Options.of("combinePageTabFallBackConfigs")

    /**
     * Built from a parameterized List type so Moshi resolves an adapter for the element class; a
     * JSON null decodes as a null list.
     */
    private val nullableListOfCombinePageTabFallBackConfigAdapter:
            JsonAdapter<List<CombinePageTabFallBackConfig>?> =
            moshi.adapter(
                    Types.newParameterizedType(List::class.java,
                            CombinePageTabFallBackConfig::class.java),
                    emptySet(), "combinePageTabFallBackConfigs")

    @Volatile
    private var constructorRef: Constructor<TabFallBackConfig>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TabFallBackConfig)"

    override fun fromJson(reader: JsonReader): TabFallBackConfig {
        var combinePageTabFallBackConfigs: List<CombinePageTabFallBackConfig>? = null
        // Only bit 0 is used, and reading the key turns -1 into -2.
        var _doneBits: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // -1 here is an unknown name, which selectName leaves unread, so skipName has to run
            // before skipValue.
            when (reader.selectName(options)) {
                0 -> {
                    combinePageTabFallBackConfigs =
                            nullableListOfCombinePageTabFallBackConfigAdapter.fromJson(reader)
                    // The bit clears even for a JSON null, so an explicit null value gives a null
                    // list, while an absent key gives the class's empty default list.
                    _doneBits = _doneBits and (1 shl 0).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (_doneBits == -2) {
            return TabFallBackConfig(
                    combinePageTabFallBackConfigs = combinePageTabFallBackConfigs,
            )
        }
        // Missing properties take their defaults through the synthetic constructor
        val localConstructor: Constructor<TabFallBackConfig> = this.constructorRef
                ?: TabFallBackConfig::class.java.getDeclaredConstructor(List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Here the mask is still -1, which marks the list parameter as missing, so the constructor
        // substitutes its default; null fills the marker parameter.
        return localConstructor.newInstance(combinePageTabFallBackConfigs, _doneBits, null)
    }

    override fun toJson(writer: JsonWriter, value_: TabFallBackConfig?): Unit {
        // Throws on a null object; nullable writes need nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("combinePageTabFallBackConfigs")
        nullableListOfCombinePageTabFallBackConfigAdapter.toJson(writer,
            value_.combinePageTabFallBackConfigs)
        writer.endObject()
    }
}
