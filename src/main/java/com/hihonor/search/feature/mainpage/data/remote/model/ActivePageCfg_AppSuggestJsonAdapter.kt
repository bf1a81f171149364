/*
 * Converts the JSON object for ActivePageCfg.AppSuggest, made of eleven mostly string fields, to
 * and from the model. fromJson walks the object's keys once, sends each known key to the String,
 * Int or AppSuggestStyle adapter, and records which keys were seen in an 11-bit mask. A full mask
 * builds the model directly. A partial one goes through the cached reflective defaults
 * constructor, so absent keys keep the model's declared defaults. toJson writes all eleven keys in
 * options order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActivePageCfg_AppSuggestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActivePageCfg.AppSuggest>() {
    /**
     * The index of each name here is the when branch that handles it and the bit it clears: index
     * 7, sortIdx, clears 0x80.
     */
    @Suppress("SpellCheckingInspection")
    private val options: JsonReader.Options = JsonReader.Options.of("compId",
            "compName",
            "compModuleType",
            "compType",
            "styleCode",
            "styleName",
            "compStyle",
            "sortIdx",
            "iconStyle",
            "abAlgoId",
            "versionNum")

    /**
     * Shared by the nine String fields (every field except compStyle and sortIdx).
     */
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "compId")

    /**
     * Taken from Moshi for the nested type, so compStyle's inner object is parsed by whatever
     * adapter Moshi has registered for AppSuggestStyle, not by this class.
     */
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    private val nullableAppSuggestStyleAdapter: JsonAdapter<ActivePageCfg.AppSuggestStyle?> =
            moshi.adapter(ActivePageCfg.AppSuggestStyle::class.java, emptySet(), "compStyle")

    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "sortIdx")

    /**
     * Cached only once a parse misses at least one key. A model whose JSON always has every key
     * never triggers the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ActivePageCfg.AppSuggest>? = null

    override fun fromJson(reader: JsonReader): ActivePageCfg.AppSuggest {
        reader.beginObject()
        var compId: String? = null
        var compName: String? = null
        var compModuleType: String? = null
        var compType: String? = null
        var styleCode: String? = null
        var styleName: String? = null
        var compStyle: ActivePageCfg.AppSuggestStyle? = null
        var sortIdx: Int? = null
        var iconStyle: String? = null
        var abAlgoId: String? = null
        var versionNum: String? = null
        // -1 has all 32 bits set. Only the low 11 are used here, one per option index.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    compId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    compName = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    compModuleType = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    compType = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    styleCode = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    styleName = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    // A nested object here is decoded in full before the loop moves to the next
                    // key of this object.
                    compStyle = this.nullableAppSuggestStyleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    // sortIdx is a boxed Int, so a JSON null is kept as null instead of failing.
                    sortIdx = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    iconStyle = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    abAlgoId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    versionNum = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
            }
        }
        reader.endObject()
        // The eleven cleared bits 0x001 to 0x400 make 0x7ff, leaving 0xfffff800. Example: a
        // payload without iconStyle and versionNum leaves 0xfffffa00, since bits 0x100 and 0x400
        // stay set, so the defaults constructor fills those two.
        return if (mask0 == 0xfffff800.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ActivePageCfg.AppSuggest(
                    compId = compId,
                    compName = compName,
                    compModuleType = compModuleType,
                    compType = compType,
                    styleCode = styleCode,
                    styleName = styleName,
                    compStyle = compStyle,
                    sortIdx = sortIdx,
                    iconStyle = iconStyle,
                    abAlgoId = abAlgoId,
                    versionNum = versionNum)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("DEPRECATION")
            val localConstructor = this.constructorRef ?: ActivePageCfg.AppSuggest::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, ActivePageCfg.AppSuggestStyle::class.java, Int::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The type list before this call holds the eleven property types in declaration order,
            // then the primitive mask and the marker. Adding, removing or reordering a model
            // property requires the same change there and in options.
            localConstructor.newInstance(
            compId,
            compName,
            compModuleType,
            compType,
            styleCode,
            styleName,
            compStyle,
            sortIdx,
            iconStyle,
            abAlgoId,
            versionNum,
            mask0,
        null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ActivePageCfg.AppSuggest?) {
        // Rejects null directly rather than writing a JSON null, so callers that may hold null
        // need the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("compId")
        this.nullableStringAdapter.toJson(writer, value_.compId)
        writer.name("compName")
        this.nullableStringAdapter.toJson(writer, value_.compName)
        writer.name("compModuleType")
        this.nullableStringAdapter.toJson(writer, value_.compModuleType)
        writer.name("compType")
        this.nullableStringAdapter.toJson(writer, value_.compType)
        writer.name("styleCode")
        this.nullableStringAdapter.toJson(writer, value_.styleCode)
        writer.name("styleName")
        this.nullableStringAdapter.toJson(writer, value_.styleName)
        writer.name("compStyle")
        // Delegates the nested object to the same Moshi-supplied adapter used when reading,
        // keeping both directions symmetric.
        this.nullableAppSuggestStyleAdapter.toJson(writer, value_.compStyle)
        writer.name("sortIdx")
        this.nullableIntAdapter.toJson(writer, value_.sortIdx)
        writer.name("iconStyle")
        this.nullableStringAdapter.toJson(writer, value_.iconStyle)
        writer.name("abAlgoId")
        this.nullableStringAdapter.toJson(writer, value_.abAlgoId)
        writer.name("versionNum")
        this.nullableStringAdapter.toJson(writer, value_.versionNum)
        writer.endObject()
    }

    /**
     * 46 = 21 for "GeneratedJsonAdapter(" + 24 for "ActivePageCfg.AppSuggest" + 1 for ')'.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("ActivePageCfg.AppSuggest")
        append(')')
    }
}
