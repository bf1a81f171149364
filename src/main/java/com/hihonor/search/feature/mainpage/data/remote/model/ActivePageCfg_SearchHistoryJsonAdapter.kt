/*
 * Converts the nine-field ActivePageCfg.SearchHistory between JSON and Kotlin objects with Moshi.
 * fromJson fills one local per key and clears one bit per key in a mask. If all nine keys were
 * seen it builds the object with the plain constructor; otherwise it uses a reflective
 * default-arguments constructor cached in a volatile field. A single string adapter serves the
 * seven string fields, and the nested style object is handed to the adapter Moshi resolves for
 * SearchHistoryStyle. toJson writes all nine keys in the same fixed order as the options list.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActivePageCfg_SearchHistoryJsonAdapter(moshi: Moshi) :
    JsonAdapter<ActivePageCfg.SearchHistory>() {
    /**
     * Indices 0 to 8 here must line up with the when branches in fromJson; reordering one without
     * the other would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("compId", "compName",
            "compModuleType", "compType", "styleCode", "styleName", "compStyle", "sortIdx",
            "versionNum")

    /**
     * This one adapter is reused for every String property, since none of them need per-field
     * settings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "compId")

    private val nullableSearchHistoryStyleAdapter: JsonAdapter<ActivePageCfg.SearchHistoryStyle?> =
            moshi.adapter(ActivePageCfg.SearchHistoryStyle::class.java, emptySet(), "compStyle")

    /**
     * Uses the boxed Int, so a JSON null for "sortIdx" yields null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "sortIdx")

    /**
     * Filled on the first payload that is missing a key; later payloads of that kind reuse it
     * without another reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ActivePageCfg.SearchHistory>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ActivePageCfg.SearchHistory)"

    override fun fromJson(reader: JsonReader): ActivePageCfg.SearchHistory {
        var compId: String? = null
        var compName: String? = null
        var compModuleType: String? = null
        var compType: String? = null
        var styleCode: String? = null
        var styleName: String? = null
        var compStyle: ActivePageCfg.SearchHistoryStyle? = null
        var sortIdx: Int? = null
        var versionNum: String? = null
        // Bits 1 through 256 map to the nine keys in options order, and a bit still set after the
        // loop means that parameter takes its declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    compId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    compName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    compModuleType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    compType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    styleCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    styleName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    compStyle = nullableSearchHistoryStyleAdapter.fromJson(reader)
                    mask0 = mask0 and (64.inv())
                }
                7 -> {
                    sortIdx = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (128.inv())
                }
                8 -> {
                    versionNum = nullableStringAdapter.fromJson(reader)
                    // The ninth key uses bit 256, the highest bit this mask needs.
                    mask0 = mask0 and (256.inv())
                }
                -1 -> {
                    // Unrecognised keys are skipped along with their value. A repeated known key
                    // just overwrites the local, because its bit is already cleared.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all nine bits cleared the mask is -1 minus 511, which is -512. A payload with only
        // "compId" and "sortIdx" ends at -130 (-1 and ~1 and ~128), so it goes to the reflective
        // branch.
        if (mask0 == -512) {
            return ActivePageCfg.SearchHistory(
                    compId, compName,
                    compModuleType,
                    compType,
                    styleCode,
                    styleName,
                    compStyle,
                    sortIdx,
                    versionNum)
        } else {
            // The parameter types must match the declared constructor exactly: Int is the boxed
            // type for sortIdx, followed by a primitive int for the mask and then the marker type.
            val localConstructor = constructorRef
                    ?: ActivePageCfg.SearchHistory::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, ActivePageCfg.SearchHistoryStyle::class.java,
                    Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .let { this.constructorRef = it; it }
            // The null final argument fills the marker parameter, and the mask tells the
            // constructor which of the nine values to replace with defaults.
            return localConstructor.newInstance(compId,
                    compName,
                    compModuleType,
                    compType,
                    styleCode,
                    styleName,
                    compStyle,
                    sortIdx,
                    versionNum,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ActivePageCfg.SearchHistory?) {
        // Writing null is refused here; callers wrap the adapter with nullSafe when the value can
        // be null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in options order, and null properties are still passed to their
        // adapters.
        writer.beginObject()
        writer.name("compId")
        nullableStringAdapter.toJson(writer, value_.compId)
        writer.name("compName")
        nullableStringAdapter.toJson(writer, value_.compName)
        writer.name("compModuleType")
        nullableStringAdapter.toJson(writer, value_.compModuleType)
        writer.name("compType")
        nullableStringAdapter.toJson(writer, value_.compType)
        writer.name("styleCode")
        nullableStringAdapter.toJson(writer, value_.styleCode)
        writer.name("styleName")
        nullableStringAdapter.toJson(writer, value_.styleName)
        writer.name("compStyle")
        nullableSearchHistoryStyleAdapter.toJson(writer, value_.compStyle)
        writer.name("sortIdx")
        nullableIntAdapter.toJson(writer, value_.sortIdx)
        writer.name("versionNum")
        nullableStringAdapter.toJson(writer, value_.versionNum)
        writer.endObject()
    }
}
