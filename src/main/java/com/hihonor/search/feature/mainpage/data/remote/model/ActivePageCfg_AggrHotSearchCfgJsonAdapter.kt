/*
 * Reads and writes the JSON object for ActivePageCfg.AggrHotSearchCfg with Moshi's streaming
 * reader and writer. fromJson matches each key against a fixed options table, decodes the value
 * with a shared Boolean or Int adapter, and clears one bit of a presence mask for each recognised
 * key. The mask then decides between calling the constructor with every argument and reflectively
 * calling the defaults constructor, whose lookup is cached in constructorRef. toJson writes the
 * four keys back in the same fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("NullableBooleanElvis")
class ActivePageCfg_AggrHotSearchCfgJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActivePageCfg.AggrHotSearchCfg>() {
    /**
     * The key order fixes the indices that selectName returns, so when branches 0 to 3 and mask
     * bits 0x1 to 0x8 must stay in step with it.
     */
    @Suppress("SpellCheckingInspection")
    private val options: JsonReader.Options = JsonReader.Options.of("showAggrHotSearch",
            "aggrHotListSizeCondition",
            "activationHotListMaxSize",
            "aggrHotListMaxSize")

    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "showAggrHotSearch")

    /**
     * One Int adapter serves all three Int fields, although only the first field's name is passed.
     */
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "aggrHotListSizeCondition")

    /**
     * Set on the first parse that lacks a key and reused after that. Two threads racing on first
     * use may each look it up, and each gets an equal constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ActivePageCfg.AggrHotSearchCfg>? = null

    override fun fromJson(reader: JsonReader): ActivePageCfg.AggrHotSearchCfg {
        reader.beginObject()
        var showAggrHotSearch: Boolean? = null
        var aggrHotListSizeCondition: Int? = null
        var activationHotListMaxSize: Int? = null
        var aggrHotListMaxSize: Int? = null
        // Starts with every bit set. Bit n stays set while key index n is unseen, and a set bit
        // later tells the defaults constructor to use that property's default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the property gets null rather
                    // than its default. A repeated key overwrites the earlier value.
                    showAggrHotSearch = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    aggrHotListSizeCondition = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    activationHotListMaxSize = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    aggrHotListMaxSize = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
            }
        }
        reader.endObject()
        // Clearing all four low bits gives 0xfffffff0. Example: JSON with only showAggrHotSearch
        // and aggrHotListMaxSize leaves 0xfffffff6, with bits 0x2 and 0x4 set, so the else branch
        // gives those two properties their defaults.
        return if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ActivePageCfg.AggrHotSearchCfg(
                    showAggrHotSearch = showAggrHotSearch,
                    aggrHotListSizeCondition = aggrHotListSizeCondition,
                    activationHotListMaxSize = activationHotListMaxSize,
                    aggrHotListMaxSize = aggrHotListMaxSize)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("DEPRECATION")
            val localConstructor = this.constructorRef ?: ActivePageCfg.AggrHotSearchCfg::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The parameter types above must match the model's constructor order, followed by the
            // mask Int and the marker, or getDeclaredConstructor throws. Null values passed for
            // set bits are ignored, and the trailing null fills the marker slot.
            localConstructor.newInstance(
            showAggrHotSearch,
            aggrHotListSizeCondition,
            activationHotListMaxSize,
            aggrHotListMaxSize,
            mask0,
        null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ActivePageCfg.AggrHotSearchCfg?) {
        // Takes non-null values only; nullable values must go through nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("showAggrHotSearch")
        // Whether a null property's key is written depends on the writer's serializeNulls setting.
        this.nullableBooleanAdapter.toJson(writer, value_.showAggrHotSearch)
        writer.name("aggrHotListSizeCondition")
        this.nullableIntAdapter.toJson(writer, value_.aggrHotListSizeCondition)
        writer.name("activationHotListMaxSize")
        this.nullableIntAdapter.toJson(writer, value_.activationHotListMaxSize)
        writer.name("aggrHotListMaxSize")
        this.nullableIntAdapter.toJson(writer, value_.aggrHotListMaxSize)
        writer.endObject()
    }

    /**
     * The capacity of 52 is 21 characters for "GeneratedJsonAdapter(", 30 for the type name and 1
     * for ')'.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(")
        append("ActivePageCfg.AggrHotSearchCfg")
        append(')')
    }
}
