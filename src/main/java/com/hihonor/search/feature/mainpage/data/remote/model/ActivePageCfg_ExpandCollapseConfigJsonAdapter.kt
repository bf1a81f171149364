/*
 * Converts the two-field JSON object for ActivePageCfg.ExpandCollapseConfig to and from the model.
 * fromJson records which of defaultState and expandMaxRows appeared in a two-bit mask, building
 * the model directly when both did. Otherwise it uses the reflectively found defaults constructor,
 * cached in constructorRef, so missing keys keep their declared defaults. toJson writes both keys
 * back.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActivePageCfg_ExpandCollapseConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActivePageCfg.ExpandCollapseConfig>() {
    /**
     * Index 0 is defaultState (bit 0x1) and index 1 is expandMaxRows (bit 0x2).
     */
    @Suppress("SpellCheckingInspection")
    private val options: JsonReader.Options = JsonReader.Options.of("defaultState",
            "expandMaxRows")

    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "defaultState")

    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "expandMaxRows")

    @Volatile
    private var constructorRef: Constructor<ActivePageCfg.ExpandCollapseConfig>? = null

    override fun fromJson(reader: JsonReader): ActivePageCfg.ExpandCollapseConfig {
        reader.beginObject()
        var defaultState: String? = null
        var expandMaxRows: Int? = null
        // Only the two low bits change. An empty JSON object leaves the mask at -1, so both
        // properties take defaults.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    defaultState = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // A JSON null is stored as null and still counts as present, so it overrides
                    // the default.
                    expandMaxRows = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both keys were seen. With only defaultState present the mask is
        // 0xfffffffd, and the else branch applies expandMaxRows' default.
        return if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ActivePageCfg.ExpandCollapseConfig(
                    defaultState = defaultState,
                    expandMaxRows = expandMaxRows)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("DEPRECATION")
            val localConstructor = this.constructorRef ?: ActivePageCfg.ExpandCollapseConfig::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The lookup asks for (String, Integer, int, marker), which is the two properties
            // followed by the mask and the marker. That is why mask0 and null are passed last.
            localConstructor.newInstance(
            defaultState,
            expandMaxRows,
            mask0,
        null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ActivePageCfg.ExpandCollapseConfig?) {
        // Callers with nullable values must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("defaultState")
        this.nullableStringAdapter.toJson(writer, value_.defaultState)
        writer.name("expandMaxRows")
        this.nullableIntAdapter.toJson(writer, value_.expandMaxRows)
        writer.endObject()
    }

    /**
     * 56 = 21 + 34 for "ActivePageCfg.ExpandCollapseConfig" + 1.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(")
        append("ActivePageCfg.ExpandCollapseConfig")
        append(')')
    }
}
