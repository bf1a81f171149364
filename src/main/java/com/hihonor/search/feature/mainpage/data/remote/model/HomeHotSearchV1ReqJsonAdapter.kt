/*
 * Converts HomeHotSearchV1Req to and from JSON with Moshi. fromJson reads keys in any order and
 * records in a bitmask which fields with defaults arrived. When all of them arrived it calls the
 * primary constructor; otherwise it calls Kotlin's synthetic defaults constructor, so missing
 * fields get their declared defaults. toJson writes all nine keys in declaration order. The child
 * adapters are fetched once from Moshi at construction, and fields of the same type share one
 * adapter.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.feature.privacyprotocol.data.network.model.SettingCpBean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HomeHotSearchV1ReqJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HomeHotSearchV1Req>() {
    /**
     * The key order here fixes the indices that selectName returns, and both the when branches in
     * fromJson and the mask bits depend on those indices; reordering the names means changing all
     * three together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pageNum", "appStartIndex",
        "gameStartIndex", "isPersonalizedClosed", "oaidSwitchList", "cityName", "cityCode",
        "pageSize", "data")

    /**
     * One Int adapter serves both pageNum and pageSize, as stringAdapter serves both cityName and
     * cityCode.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "pageNum")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "appStartIndex")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "isPersonalizedClosed")

    private val nullableListOfSettingCpBeanAdapter: JsonAdapter<List<SettingCpBean>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SettingCpBean::class.java),
                    emptySet(), "oaidSwitchList")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "cityName")

    private val nullableHotSearchDataAdapter: JsonAdapter<HotSearchData?> =
            moshi.adapter(HotSearchData::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<HomeHotSearchV1Req>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("HomeHotSearchV1Req").append(')')
    }

    override fun fromJson(reader: JsonReader): HomeHotSearchV1Req {
        // The Int locals start at 0 rather than null because the synthetic constructor takes
        // primitive ints; when the key is absent the 0 is passed but replaced by the default.
        var pageNum: Int? = 0
        var appStartIndex: String? = null
        var gameStartIndex: String? = null
        var isPersonalizedClosed: Boolean? = null
        var oaidSwitchList: List<SettingCpBean>? = null
        var cityName: String? = null
        var cityCode: String? = null
        var pageSize: Int? = 0
        var data: HotSearchData? = null
        // All 32 bits start set; reading the key of the defaulted parameter at position i clears
        // bit i (value 2^i), so a bit that is still set means "use the default".
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a non-null field is rejected here, while an absent
                    // key is left to the default.
                    pageNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageNum",
                            "pageNum", reader
                    )
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    appStartIndex = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    gameStartIndex = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                // No mask bit is cleared because isPersonalizedClosed has no default; if it is
                // absent, missingProperty reports it at construction.
                3 -> isPersonalizedClosed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isPersonalizedClosed", "isPersonalizedClosed", reader
                )
                4 -> {
                    oaidSwitchList = nullableListOfSettingCpBeanAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    cityName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityName",
                            "cityName", reader
                    )
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    cityCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityCode",
                            "cityCode", reader
                    )
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    pageSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageSize",
                            "pageSize", reader
                    )
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    data = nullableHotSearchDataAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                -1 -> {
                    // Unknown keys are skipped, so extra fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
            }
            reader.endObject()
        // Clearing bits 0, 1, 2, 4, 5, 6, 7 and 8 removes 1+2+4+16+32+64+128+256 = 503 from -1,
        // which gives 0xFFFFFE08; bit 3 stays set because isPersonalizedClosed never clears it.
        // Equality therefore means every defaulted key was present, which makes the plain
        // constructor and the casts valid.
        if (mask0 == 0xfffffe08.toInt()) {
            // All parameters with defaults are set
            return HomeHotSearchV1Req(
                    pageNum = pageNum as Int,
                    appStartIndex = appStartIndex,
                    gameStartIndex = gameStartIndex,
                    isPersonalizedClosed = isPersonalizedClosed ?: throw Util.missingProperty(
                            "isPersonalizedClosed", "isPersonalizedClosed", reader
                    ),
                    oaidSwitchList = oaidSwitchList,
                    cityName = cityName as String,
                    cityCode = cityCode as String,
                    pageSize = pageSize as Int,
                    data = data
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<HomeHotSearchV1Req> = this.constructorRef ?:
            HomeHotSearchV1Req::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    HotSearchData::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The trailing mask tells the constructor which arguments to replace with defaults.
            // For example, JSON holding only isPersonalizedClosed and pageSize leaves mask0 = -1
            // and not 128, so the placeholder 0 for pageNum becomes 1, the nulls for cityName and
            // cityCode become LocationHelper values, and pageSize keeps its parsed value.
            return localConstructor.newInstance(
                    pageNum,
                    appStartIndex,
                    gameStartIndex,
                    isPersonalizedClosed ?: throw Util.missingProperty("isPersonalizedClosed",
                            "isPersonalizedClosed", reader),
                    oaidSwitchList,
                    cityName,
                    cityCode,
                    pageSize,
                    data,
                    mask0,
                    null
            )
        }
    }

    /**
     * Nullable fields go to the nullable adapters unchanged, so a null appStartIndex,
     * gameStartIndex, oaidSwitchList or data reaches the writer as null rather than being dropped
     * here.
     */
    override fun toJson(writer: JsonWriter, value_: HomeHotSearchV1Req?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pageNum")
        intAdapter.toJson(writer, value_.pageNum)
        writer.name("appStartIndex")
        nullableStringAdapter.toJson(writer, value_.appStartIndex)
        writer.name("gameStartIndex")
        nullableStringAdapter.toJson(writer, value_.gameStartIndex)
        writer.name("isPersonalizedClosed")
        booleanAdapter.toJson(writer, value_.isPersonalizedClosed)
        writer.name("oaidSwitchList")
        nullableListOfSettingCpBeanAdapter.toJson(writer, value_.oaidSwitchList)
        writer.name("cityName")
        stringAdapter.toJson(writer, value_.cityName)
        writer.name("cityCode")
        stringAdapter.toJson(writer, value_.cityCode)
        writer.name("pageSize")
        intAdapter.toJson(writer, value_.pageSize)
        writer.name("data")
        nullableHotSearchDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
