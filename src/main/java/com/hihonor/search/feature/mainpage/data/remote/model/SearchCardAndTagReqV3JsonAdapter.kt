/*
 * Converts search card-and-tag requests between JSON and SearchCardAndTagReqV3 using Moshi's
 * streaming reader and writer. An adapter for each property type is resolved once from the Moshi
 * instance. fromJson then walks the object key by key, holds each value in a local, and records in
 * a bit mask which of the 27 known keys appeared. If every key appeared, it calls the constructor
 * directly; otherwise it reflectively calls the constructor that fills in defaults and caches that
 * Constructor in a volatile field. toJson writes the same 27 keys plus ten more properties that
 * fromJson does not read back.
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

/**
 * All the delegate adapters below are requested from the given Moshi while the fields initialise.
 * That Moshi must therefore be able to supply adapters for SettingCpBean lists, TerminalInfo,
 * CloudComp and ExpParam as soon as this adapter is created.
 */
@Suppress("unused")
class SearchCardAndTagReqV3JsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchCardAndTagReqV3>() {

    /**
     * The order of these keys fixes both the index selectName returns and the mask bit each key
     * clears: the key at index i clears bit 1 shl i. Inserting or reordering a name here means
     * renumbering the when branches, the mask constants and the constructor argument order
     * together.
     */
    private val options = JsonReader.Options.of(
        "query",
        "isPersonalizedClosed",
        "oaidSwitchList",
        "cityName",
        "cityCode",
        "isRecommend",
        "deviceMode",
        "os",
        "cpu",
        "dpi",
        "osVer",
        "supportAd",
        "supportPackageStrategy",
        "tInfo",
        "supportActivationAd",
        "supportAppTag",
        "supportCloudComponent",
        "cloudComp",
        "supportGameTrack",
        "supportGameOrder",
        "supportFeedsShowType",
        "dftSearchEngineType",
        "supportGameTag",
        "searchReqId",
        "honorMarketInstalled",
        "hasInstallerSdk",
        "expParam",
    )

    /**
     * One non-null String adapter is shared by query, cityName, cityCode, cpu, dpi and osVer.
     * fromJson turns a JSON null for any of them into an error rather than storing it.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "query")

    /**
     * Looked up through the primitive boolean class. fromJson still checks its result and throws
     * when the JSON holds null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isPersonalizedClosed")

    /**
     * Built as the parameterized type List<SettingCpBean>, so each element goes through
     * SettingCpBean's own adapter; a null list is accepted on read and write.
     */
    private val nullableListOfSettingCpBeanAdapter: JsonAdapter<List<SettingCpBean>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SettingCpBean::class.java
            ),
            emptySet(),
            "oaidSwitchList"
        )

    /**
     * Shared by every non-null Int property; the integer keys whose types are nullable use
     * nullableIntAdapter instead.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "deviceMode")

    private val nullableTerminalInfoAdapter: JsonAdapter<TerminalInfo?> =
        moshi.adapter(TerminalInfo::class.java, emptySet(), "tInfo")

    private val nullableCloudCompAdapter: JsonAdapter<SearchCardAndTagReqV3.CloudComp?> =
        moshi.adapter(SearchCardAndTagReqV3.CloudComp::class.java, emptySet(), "cloudComp")

    /**
     * Used only by toJson, for isDefaultCp; fromJson has no branch that reads a Boolean? value.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDefaultCp")

    /**
     * Handles the four nullable game and engine fields in both directions. In toJson it also
     * writes the Int? properties from needTopCard through online.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "supportGameTrack")

    /**
     * Serves searchReqId in both directions and sourceFrom in toJson.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "searchReqId")

    private val nullableExpParamAdapter: JsonAdapter<ExpParam?> =
        moshi.adapter(ExpParam::class.java, emptySet(), "expParam")

    @Volatile
    private var constructorRef: Constructor<SearchCardAndTagReqV3>? = null

    /**
     * The reader must be positioned at a JSON object, or beginObject throws. Keys absent from the
     * JSON leave their properties to the class's declared defaults, while non-null properties that
     * are present must not hold JSON null.
     */
    override fun fromJson(reader: JsonReader): SearchCardAndTagReqV3 {
        reader.beginObject()

        // Primitive locals start at false or 0 only so that a value exists to pass. If a key never
        // appears, its mask bit stays set and the constructor replaces that placeholder with the
        // declared default.
        var query: String? = null
        var isPersonalizedClosed: Boolean = false
        var oaidSwitchList: List<SettingCpBean>? = null
        var cityName: String? = null
        var cityCode: String? = null
        var isRecommend: Boolean = false
        var deviceMode: Int = 0
        var os: Int = 0
        var cpu: String? = null
        var dpi: String? = null
        var osVer: String? = null
        var supportAd: Boolean = false
        var supportPackageStrategy: Int = 0
        var tInfo: TerminalInfo? = null
        var supportActivationAd: Int = 0
        var supportAppTag: Int = 0
        var supportCloudComponent: Int = 0
        var cloudComp: SearchCardAndTagReqV3.CloudComp? = null
        var supportGameTrack: Int? = null
        var supportGameOrder: Int? = null
        var supportFeedsShowType: Int = 0
        var dftSearchEngineType: Int? = null
        var supportGameTag: Int? = null
        var searchReqId: String? = null
        var honorMarketInstalled: Int = 0
        var hasInstallerSdk: Int = 0
        var expParam: ExpParam? = null
        // All 32 bits start set, and reading the key at index i clears bit i. For example, with
        // only query (bit 0) and os (bit 7) present, the mask ends as -1 with bits 0 and 7
        // cleared, which is -130; every other parameter is then marked for its default.
        var mask = -1
        while (reader.hasNext()) {
            // selectName returns the index of a matching key, or -1 for any other key, which is
            // skipped together with its value. This means keys such as isDefaultCp or pageSize are
            // ignored on read. A repeated key overwrites the earlier value and clears the same bit
            // again.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // For a non-null property, the bit is cleared only after the value passes the null
                // check, so a cleared bit always means the local holds a real value. A JSON null
                // throws the exception built by Util.unexpectedNull.
                0 -> {
                    query = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("query", "query", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    isPersonalizedClosed = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isPersonalizedClosed", "isPersonalizedClosed", reader,
                        )
                    mask = mask and 2.inv()
                }
                2 -> {
                    // A nullable property clears its bit even when the value is JSON null. An
                    // explicit null is therefore passed through and overrides any default the
                    // class declares.
                    oaidSwitchList = nullableListOfSettingCpBeanAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    cityName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cityName", "cityName", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    cityCode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cityCode", "cityCode", reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    isRecommend = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isRecommend", "isRecommend", reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    deviceMode = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("deviceMode", "deviceMode", reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    os = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("os", "os", reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    cpu = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cpu", "cpu", reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    dpi = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("dpi", "dpi", reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    osVer = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("osVer", "osVer", reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    supportAd = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("supportAd", "supportAd", reader)
                    mask = mask and 2048.inv()
                }
                12 -> {
                    supportPackageStrategy = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "supportPackageStrategy", "supportPackageStrategy", reader,
                        )
                    mask = mask and 4096.inv()
                }
                13 -> {
                    tInfo = nullableTerminalInfoAdapter.fromJson(reader)
                    mask = mask and 8192.inv()
                }
                14 -> {
                    supportActivationAd = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "supportActivationAd", "supportActivationAd", reader,
                        )
                    mask = mask and 16384.inv()
                }
                15 -> {
                    supportAppTag = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("supportAppTag", "supportAppTag", reader)
                    mask = mask and 32768.inv()
                }
                16 -> {
                    supportCloudComponent = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "supportCloudComponent", "supportCloudComponent", reader,
                        )
                    mask = mask and 65536.inv()
                }
                17 -> {
                    cloudComp = nullableCloudCompAdapter.fromJson(reader)
                    mask = mask and 131072.inv()
                }
                18 -> {
                    supportGameTrack = nullableIntAdapter.fromJson(reader)
                    mask = mask and 262144.inv()
                }
                19 -> {
                    supportGameOrder = nullableIntAdapter.fromJson(reader)
                    mask = mask and 524288.inv()
                }
                20 -> {
                    supportFeedsShowType = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "supportFeedsShowType", "supportFeedsShowType", reader,
                        )
                    mask = mask and 1048576.inv()
                }
                21 -> {
                    dftSearchEngineType = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2097152.inv()
                }
                22 -> {
                    supportGameTag = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4194304.inv()
                }
                23 -> {
                    searchReqId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8388608.inv()
                }
                24 -> {
                    honorMarketInstalled = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "honorMarketInstalled", "honorMarketInstalled", reader,
                        )
                    mask = mask and 16777216.inv()
                }
                25 -> {
                    hasInstallerSdk = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "hasInstallerSdk", "hasInstallerSdk", reader,
                        )
                    mask = mask and 33554432.inv()
                }
                26 -> {
                    expParam = nullableExpParamAdapter.fromJson(reader)
                    mask = mask and 67108864.inv()
                }
            }
        }
        reader.endObject()
        // -134217728 is -1 with the 27 low bits cleared, that is minus 2 to the power 27. It
        // matches only when every key from index 0 to 26 was read, so the !! casts below cannot
        // fail: each of those bits is cleared only after a non-null value.
        if (mask == -134217728) {
            // All parameters are present
            @Suppress("UNCHECKED_CAST")
            return SearchCardAndTagReqV3(
                query!!,
                isPersonalizedClosed,
                oaidSwitchList,
                cityName!!,
                cityCode!!,
                isRecommend,
                deviceMode,
                os,
                cpu!!,
                dpi!!,
                osVer!!,
                supportAd,
                supportPackageStrategy,
                tInfo,
                supportActivationAd,
                supportAppTag,
                supportCloudComponent,
                cloudComp,
                supportGameTrack,
                supportGameOrder,
                supportFeedsShowType,
                dftSearchEngineType,
                supportGameTag,
                searchReqId,
                honorMarketInstalled,
                hasInstallerSdk,
                expParam
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SearchCardAndTagReqV3> = this.constructorRef ?:
                SearchCardAndTagReqV3::class.java.getDeclaredConstructor(
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        List::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        TerminalInfo::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        SearchCardAndTagReqV3.CloudComp::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        ExpParam::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                    .also { this.constructorRef = it }
            // The defaults constructor takes the 27 properties in declaration order, then the
            // mask, then null for the marker parameter. The parameter types in the lookup above
            // must match exactly: boxed Integer for each Int?, and primitive int or boolean for
            // the non-null primitives. Bits still set in the mask tell the constructor which
            // arguments to ignore in favour of their declared defaults.
            return localConstructor.newInstance(
                query,
                isPersonalizedClosed,
                oaidSwitchList,
                cityName,
                cityCode,
                isRecommend,
                deviceMode,
                os,
                cpu,
                dpi,
                osVer,
                supportAd,
                supportPackageStrategy,
                tInfo,
                supportActivationAd,
                supportAppTag,
                supportCloudComponent,
                cloudComp,
                supportGameTrack,
                supportGameOrder,
                supportFeedsShowType,
                dftSearchEngineType,
                supportGameTag,
                searchReqId,
                honorMarketInstalled,
                hasInstallerSdk,
                expParam,
                mask,
                null
            )
        }
    }

    /**
     * A null value is rejected with NullPointerException, so callers that need null must wrap the
     * adapter with nullSafe(). Otherwise one object is written with every property in a fixed
     * order. Null-valued entries go through writer.nullValue, so the writer's serializeNulls
     * setting decides whether those entries appear at all.
     */
    override fun toJson(writer: JsonWriter, value_: SearchCardAndTagReqV3?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("query")
        stringAdapter.toJson(writer, value_.query)
        writer.name("isPersonalizedClosed")
        booleanAdapter.toJson(writer, value_.isPersonalizedClosed)
        writer.name("oaidSwitchList")
        nullableListOfSettingCpBeanAdapter.toJson(writer, value_.oaidSwitchList)
        writer.name("cityName")
        stringAdapter.toJson(writer, value_.cityName)
        writer.name("cityCode")
        stringAdapter.toJson(writer, value_.cityCode)
        writer.name("isRecommend")
        booleanAdapter.toJson(writer, value_.isRecommend)
        writer.name("deviceMode")
        intAdapter.toJson(writer, value_.deviceMode)
        writer.name("os")
        intAdapter.toJson(writer, value_.os)
        writer.name("cpu")
        stringAdapter.toJson(writer, value_.cpu)
        writer.name("dpi")
        stringAdapter.toJson(writer, value_.dpi)
        writer.name("osVer")
        stringAdapter.toJson(writer, value_.osVer)
        writer.name("supportAd")
        booleanAdapter.toJson(writer, value_.supportAd)
        writer.name("supportPackageStrategy")
        intAdapter.toJson(writer, value_.supportPackageStrategy)
        writer.name("tInfo")
        nullableTerminalInfoAdapter.toJson(writer, value_.tInfo)
        writer.name("supportActivationAd")
        intAdapter.toJson(writer, value_.supportActivationAd)
        writer.name("supportAppTag")
        intAdapter.toJson(writer, value_.supportAppTag)
        writer.name("supportCloudComponent")
        intAdapter.toJson(writer, value_.supportCloudComponent)
        writer.name("cloudComp")
        nullableCloudCompAdapter.toJson(writer, value_.cloudComp)
        writer.name("supportGameTrack")
        nullableIntAdapter.toJson(writer, value_.supportGameTrack)
        writer.name("supportGameOrder")
        nullableIntAdapter.toJson(writer, value_.supportGameOrder)
        writer.name("supportFeedsShowType")
        intAdapter.toJson(writer, value_.supportFeedsShowType)
        writer.name("dftSearchEngineType")
        nullableIntAdapter.toJson(writer, value_.dftSearchEngineType)
        writer.name("supportGameTag")
        nullableIntAdapter.toJson(writer, value_.supportGameTag)
        writer.name("searchReqId")
        nullableStringAdapter.toJson(writer, value_.searchReqId)
        writer.name("honorMarketInstalled")
        intAdapter.toJson(writer, value_.honorMarketInstalled)
        writer.name("hasInstallerSdk")
        intAdapter.toJson(writer, value_.hasInstallerSdk)
        writer.name("expParam")
        nullableExpParamAdapter.toJson(writer, value_.expParam)
        // The online search's flags (set by its constructor; absent, they are left out as nulls).
        writer.name("isDefaultCp")
        // These ten properties are written but have no entry in options. If this JSON is read back
        // through fromJson, their values are skipped.
        nullableBooleanAdapter.toJson(writer, value_.isDefaultCp)
        writer.name("needTopCard")
        nullableIntAdapter.toJson(writer, value_.needTopCard)
        writer.name("needTag")
        nullableIntAdapter.toJson(writer, value_.needTag)
        writer.name("needEngine")
        nullableIntAdapter.toJson(writer, value_.needEngine)
        writer.name("newTopCard")
        nullableIntAdapter.toJson(writer, value_.newTopCard)
        writer.name("cloudCompVersion")
        nullableIntAdapter.toJson(writer, value_.cloudCompVersion)
        writer.name("pageIndex")
        nullableIntAdapter.toJson(writer, value_.pageIndex)
        writer.name("pageSize")
        nullableIntAdapter.toJson(writer, value_.pageSize)
        writer.name("sourceFrom")
        nullableStringAdapter.toJson(writer, value_.sourceFrom)
        writer.name("online")
        nullableIntAdapter.toJson(writer, value_.online)
        writer.endObject()
    }

    /**
     * Gives the adapter a readable name when it is printed; it has no effect on the JSON produced.
     */
    override fun toString(): String = "GeneratedJsonAdapter(SearchCardAndTagReqV3)"
}
