/*
 * Reads and writes HotSearchInfoReq and its two optional lists with Moshi. fromJson records in
 * mask0 which of the two keys appeared. When both keys appeared it builds the object directly;
 * otherwise it calls the cached defaults constructor, so a missing list keeps its null default.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.hihonor.search.feature.privacyprotocol.data.network.model.SettingCpBean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class HotSearchInfoReqJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HotSearchInfoReq>() {
    private val options: JsonReader.Options = JsonReader.Options.of("acthotSearchCodeList",
        "oaidSwitchList")

    private val hotSearchCodeListAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "acthotSearchCodeList")

    private val oaidSwitchListAdapter: JsonAdapter<List<SettingCpBean>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SettingCpBean::class.java),
            emptySet(), "oaidSwitchList")

    @Volatile
    private var constructorCache: Constructor<HotSearchInfoReq>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(HotSearchInfoReq)"

    override fun fromJson(reader: JsonReader): HotSearchInfoReq {
        // Bit 1 marks acthotSearchCodeList as read and bit 2 marks oaidSwitchList; a bit left set
        // means use that parameter's default.
        var mask0 = -1
        var hotSearchCodeList: List<String>? = null
        var oaidSwitchList: List<SettingCpBean>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    hotSearchCodeList = hotSearchCodeListAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv()).toInt()
                }
                1 -> {
                    oaidSwitchList = oaidSwitchListAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv()).toInt()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 1 and 2 cleared, reached only when both keys appeared; if only the
        // first appears the mask is -2, if only the second it is -3, and the reflective path runs.
        if (mask0 == -4) {
            return HotSearchInfoReq(hotSearchCodeList, oaidSwitchList)
        }
        val localConstructor: Constructor<HotSearchInfoReq>? = constructorCache
        // The lookup is by the two lists, then the int mask and DefaultConstructorMarker; it runs
        // once, and its result is stored in constructorCache.
        val constructor: Constructor<HotSearchInfoReq> =
            localConstructor ?: HotSearchInfoReq::class.java.getDeclaredConstructor(
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorCache = it }
        // The marker argument is passed as null; only the mask decides which defaults apply.
        return constructor.newInstance(hotSearchCodeList, oaidSwitchList, mask0, null)
    }

    /**
     * Writes both keys in options order; a null value throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: HotSearchInfoReq?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("acthotSearchCodeList")
        hotSearchCodeListAdapter.toJson(writer, value_.acthotSearchCodeList)
        writer.name("oaidSwitchList")
        oaidSwitchListAdapter.toJson(writer, value_.oaidSwitchList)
        writer.endObject()
    }
}
