/*
 * Reads and writes GeneralDataReq as JSON with Moshi, handing each property to a nested adapter
 * that is built once in the constructor. fromJson walks the object's keys and records each
 * optional property it reads by clearing that property's bit in an Int mask. It then builds the
 * result with the plain constructor when every optional key was present. Otherwise it uses
 * Kotlin's default-argument constructor, which it finds by reflection and caches. toJson writes
 * all fourteen properties in a fixed order.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.hihonor.search.feature.mainpage.data.remote.model.CloudComp
import com.hihonor.search.feature.mainpage.data.remote.model.ExpParam
import com.hihonor.search.feature.mainpage.data.remote.model.TerminalInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Every nested adapter comes from the Moshi instance passed in, so adapters registered there for
 * TerminalInfo, CloudComp, GeoInfo and the other property types are the ones used.
 */
class GeneralDataReqJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GeneralDataReq>() {

    /**
     * The position of each name here is the index selectName returns, and fromJson uses that same
     * index as the property's mask bit. Inserting or reordering a name shifts every later bit and
     * invalidates the -16255 check.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "query", "cityCode", "tInfo", "cloudComp", "supportAd",
        "supportActivationAd", "dftSearchEngineType", "searchReqId",
        "activityName", "geoInfo", "isPersonalizedClosed",
        "expParam", "supportInfo", "hotSearchInfo"
    )

    /**
     * Shared by query and searchReqId; fromJson rejects a null result from it with unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "query")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cityCode")

    private val tInfoAdapter: JsonAdapter<TerminalInfo?> =
        moshi.adapter(TerminalInfo::class.java, emptySet(), "tInfo")

    private val cloudCompAdapter: JsonAdapter<CloudComp?> =
        moshi.adapter(CloudComp::class.java, emptySet(), "cloudComp")

    /**
     * Shared by supportAd and isPersonalizedClosed.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "supportAd")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "supportActivationAd")

    /**
     * javaObjectType requests the boxed Integer adapter, which matches the nullable
     * dftSearchEngineType.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "dftSearchEngineType")

    private val geoInfoAdapter: JsonAdapter<GeoInfo?> =
        moshi.adapter(GeoInfo::class.java, emptySet(), "geoInfo")

    private val expParamAdapter: JsonAdapter<ExpParam?> =
        moshi.adapter(ExpParam::class.java, emptySet(), "expParam")

    private val supportInfoAdapter: JsonAdapter<SupportInfo?> =
        moshi.adapter(SupportInfo::class.java, emptySet(), "supportInfo")

    private val hotSearchInfoAdapter: JsonAdapter<HotSearchInfoReq?> =
        moshi.adapter(HotSearchInfoReq::class.java, emptySet(), "hotSearchInfo")

    @Volatile
    private var constructorRef: Constructor<GeneralDataReq>? = null

    override fun fromJson(reader: JsonReader): GeneralDataReq {
        reader.beginObject()

        // 每个已读取的可选字段清除其对应位
        var mask0 = -1
        // These starting values never reach the result. Each property is either overwritten by a
        // read, replaced by its declared default because its mask bit is still set, or, for query
        // and searchReqId, reported by missingProperty.
        var query: String? = null
        var cityCode: String? = null
        var tInfo: TerminalInfo? = null
        var cloudComp: CloudComp? = null
        var supportAd: Boolean = false
        var supportActivationAd: Int = 0
        var dftSearchEngineType: Int? = null
        var searchReqId: String? = null
        var activityName: String? = null
        var geoInfo: GeoInfo? = null
        var isPersonalizedClosed: Boolean = false
        var expParam: ExpParam? = null
        var supportInfo: SupportInfo? = null
        var hotSearchInfo: HotSearchInfoReq? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // query and searchReqId clear no mask bit. An explicit JSON null fails here, while
                // an absent key fails later at construction.
                0 -> query = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "query",
                    "query",
                    reader
                )

                1 -> {
                    cityCode = nullableStringAdapter.fromJson(reader)
                    // Clears only bit 1, so -1 becomes -3. A repeated key overwrites the value and
                    // clears the same bit again, so the last occurrence wins.
                    mask0 = mask0 and (1 shl 1).inv()
                }

                2 -> {
                    tInfo = tInfoAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }

                3 -> {
                    cloudComp = cloudCompAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }

                4 -> {
                    // A JSON null for this non-null Boolean is an error, not a request for the
                    // default; only an absent key leaves bit 4 set.
                    supportAd = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "supportAd", "supportAd", reader
                    )
                    mask0 = mask0 and (1 shl 4).inv()
                }

                5 -> {
                    supportActivationAd = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "supportActivationAd",
                        "supportActivationAd",
                        reader
                    )
                    mask0 = mask0 and (1 shl 5).inv()
                }

                6 -> {
                    dftSearchEngineType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }

                // searchReqId is the second required string, so bit 7 stays set in every outcome,
                // along with bit 0.
                7 -> searchReqId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "searchReqId",
                    "searchReqId",
                    reader
                )

                8 -> {
                    activityName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }

                9 -> {
                    geoInfo = geoInfoAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }

                10 -> {
                    isPersonalizedClosed = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isPersonalizedClosed",
                            "isPersonalizedClosed",
                            reader
                        )
                    mask0 = mask0 and (1 shl 10).inv()
                }

                11 -> {
                    expParam = expParamAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }

                12 -> {
                    supportInfo = supportInfoAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }

                13 -> {
                    hotSearchInfo = hotSearchInfoAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }

                -1 -> {
                    // selectName leaves an unmatched name unread, so the name is skipped before
                    // its value; unknown keys are dropped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // 构建对象：所有可选字段都已读取时直接调用主构造函数，否则使用带默认值的合成构造函数
        if (mask0 == -16255) {
            // -16255 is -1 with bits 1 to 6 (126) and bits 8 to 13 (16128) cleared, 16254 in all.
            // This branch runs only when all twelve optional keys were read, yet query or
            // searchReqId can still be missing.
            return GeneralDataReq(
                query = query ?: throw Util.missingProperty("query", "query", reader),
                cityCode = cityCode,
                tInfo = tInfo,
                cloudComp = cloudComp,
                supportAd = supportAd,
                supportActivationAd = supportActivationAd,
                dftSearchEngineType = dftSearchEngineType,
                searchReqId = searchReqId ?: throw Util.missingProperty(
                    "searchReqId",
                    "searchReqId",
                    reader
                ),
                activityName = activityName,
                geoInfo = geoInfo,
                isPersonalizedClosed = isPersonalizedClosed,
                expParam = expParam,
                supportInfo = supportInfo,
                hotSearchInfo = hotSearchInfo
            )
        }
        // getDeclaredConstructor needs the exact JVM signature. That is the fourteen property
        // types, with javaPrimitiveType for non-null Boolean and Int and javaObjectType for Int?,
        // followed by the Int mask and the marker Kotlin adds for default arguments. A mismatch in
        // any position throws NoSuchMethodException.
        val localConstructor: Constructor<GeneralDataReq> = this.constructorRef
            ?: GeneralDataReq::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                TerminalInfo::class.java,
                CloudComp::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                GeoInfo::class.java,
                Boolean::class.javaPrimitiveType,
                ExpParam::class.java,
                SupportInfo::class.java,
                HotSearchInfoReq::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The constructor uses the declared default for each parameter that has one and whose mask
        // bit is set. For example, a payload with only query, searchReqId and cityCode gives mask0
        // = -3, so cityCode is kept and each other defaulted parameter gets its default. The
        // trailing null fills the marker slot.
        return localConstructor.newInstance(
            query ?: throw Util.missingProperty("query", "query", reader),
            cityCode,
            tInfo,
            cloudComp,
            supportAd,
            supportActivationAd,
            dftSearchEngineType,
            searchReqId ?: throw Util.missingProperty(
                "searchReqId",
                "searchReqId",
                reader
            ),
            activityName,
            geoInfo,
            isPersonalizedClosed,
            expParam,
            supportInfo,
            hotSearchInfo,
            mask0,
            null
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: GeneralDataReq?
    ) {
        if (value == null) {
            throw kotlin.NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every key is written in the same order as options, even when the value equals its
        // default or is null; whether nulls appear in the output depends on the writer.
        writer.beginObject()
        writer.name("query")
        stringAdapter.toJson(writer, value.query)

        writer.name("cityCode")
        nullableStringAdapter.toJson(writer, value.cityCode)

        writer.name("tInfo")
        tInfoAdapter.toJson(writer, value.tInfo)

        writer.name("cloudComp")
        cloudCompAdapter.toJson(writer, value.cloudComp)

        writer.name("supportAd")
        booleanAdapter.toJson(writer, value.supportAd)

        writer.name("supportActivationAd")
        intAdapter.toJson(writer, value.supportActivationAd)

        writer.name("dftSearchEngineType")
        nullableIntAdapter.toJson(writer, value.dftSearchEngineType)

        writer.name("searchReqId")
        stringAdapter.toJson(writer, value.searchReqId)

        writer.name("activityName")
        nullableStringAdapter.toJson(writer, value.activityName)

        writer.name("geoInfo")
        geoInfoAdapter.toJson(writer, value.geoInfo)

        writer.name("isPersonalizedClosed")
        booleanAdapter.toJson(writer, value.isPersonalizedClosed)

        writer.name("expParam")
        expParamAdapter.toJson(writer, value.expParam)

        writer.name("supportInfo")
        supportInfoAdapter.toJson(writer, value.supportInfo)

        writer.name("hotSearchInfo")
        hotSearchInfoAdapter.toJson(writer, value.hotSearchInfo)

        writer.endObject()
    }

    /**
     * Identifies this adapter when it is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(GeneralDataReq)"
}
