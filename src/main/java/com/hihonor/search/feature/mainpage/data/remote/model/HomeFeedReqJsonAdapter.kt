/*
 * Converts HomeFeedReq objects to and from JSON with Moshi, using one delegate adapter per
 * property type. Reading walks the object once and matches each key against a fixed name table.
 * Each value goes into a local, and one mask bit is cleared for each defaultable property it sees.
 * If every defaultable property was found, it calls the primary constructor. Otherwise it calls
 * the Kotlin synthetic defaults constructor, found once by reflection and cached, and passes the
 * mask so absent properties take their declared defaults. Writing emits all fifteen properties in
 * a fixed order.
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

class HomeFeedReqJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HomeFeedReq>() {
    /**
     * Key order here fixes the index that selectName returns, and the branch for index i fills
     * parameter i of HomeFeedReq. This list, the branches in fromJson and the constructor
     * parameter order must therefore change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "pageNum",
        "isPersonalizedClosed",
        "oaidSwitchList",
        "cityName",
        "cityCode",
        "pageSize",
        "tInfo",
        "supportAd",
        "supportFeedsShowType",
        "supportCloudComponent",
        "cloudComp",
        "curFeedsShowType",
        "datasourceType",
        "supportInfo",
        "infoStreamData"
    )

    /**
     * Built for primitive int and shared by pageNum and pageSize; booleanAdapter and stringAdapter
     * are likewise each shared by two properties.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "pageNum"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isPersonalizedClosed"
    )

    private val nullableListOfSettingCpBeanAdapter: JsonAdapter<List<SettingCpBean>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SettingCpBean::class.java),
        emptySet(),
            "oaidSwitchList"
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cityName")

    private val nullableTerminalInfoAdapter: JsonAdapter<TerminalInfo?> = moshi.adapter(
        TerminalInfo::class.java,
        emptySet(),
        "tInfo"
    )

    /**
     * Uses the boxed Integer type so a JSON null reads as a null Int; shared by
     * supportFeedsShowType, supportCloudComponent and curFeedsShowType.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "supportFeedsShowType"
    )

    private val nullableCloudCompReqAdapter: JsonAdapter<CloudCompReq?> =
        moshi.adapter(CloudCompReq::class.java, emptySet(), "cloudComp")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "datasourceType"
    )

    private val nullableCpSupportInfoAdapter: JsonAdapter<CpSupportInfo?> =
        moshi.adapter(CpSupportInfo::class.java, emptySet(), "supportInfo")

    private val nullableInfoStreamChannelAdapter: JsonAdapter<InfoStreamChannel?> =
        moshi.adapter(InfoStreamChannel::class.java, emptySet(), "infoStreamData")

    @Volatile
    private var constructorRef: Constructor<HomeFeedReq>? = null

    override fun fromJson(reader: JsonReader): HomeFeedReq {
        // Primitive-typed properties start at 0 or false rather than null because the defaults
        // constructor takes them as primitives and cannot receive null; the constructor ignores
        // these values whenever the matching mask bit is still set.
        var pageNum_: Int? = 0
        var isPersonalizedClosed_: Boolean? = null
        var supportAd_: Boolean? = false
        // Every bit starts set, meaning "use the declared default", and the branch for parameter i
        // clears bit i when its key appears. Bit 1 (isPersonalizedClosed) is never cleared,
        // because that property has no default and must be present.
        var mask0: Int = -1
        var oaidSwitchList_: List<SettingCpBean>? = null
        var cityName_: String? = null
        var cityCode_: String? = null
        var pageSize_: Int? = 0
        var tInfo_: TerminalInfo? = null
        var supportFeedsShowType_: Int? = null
        var supportCloudComponent_: Int? = null
        var cloudComp_: CloudCompReq? = null
        var curFeedsShowType_: Int? = null
        var datasourceType_: String? = null
        var supportInfo_: CpSupportInfo? = null
        var infoStreamData_: InfoStreamChannel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for a key not in the table; for
            // an unknown key both the name and the value are skipped so reading continues at the
            // next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // Non-null properties turn a null result into an unexpectedNull error, so
                    // "pageNum": null fails the read instead of falling back to the default; the
                    // same check guards isPersonalizedClosed, cityName, cityCode, pageSize and
                    // supportAd.
                    pageNum_ = intAdapter.fromJson(reader)
                    if (pageNum_ == null) {
                        throw Util.unexpectedNull("pageNum", "pageNum", reader)
                    }
                    // 0xfffffffe has only bit 0 clear, marking pageNum as supplied; a repeated key
                    // overwrites the stored value and clears the same bit again, so the last
                    // occurrence wins.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    isPersonalizedClosed_ = booleanAdapter.fromJson(reader)
                    if (isPersonalizedClosed_ == null) {
                        throw Util.unexpectedNull(
                            "isPersonalizedClosed",
                            "isPersonalizedClosed",
                            reader
                        )
                    }
                }

                2 -> {
                    // Nullable properties accept JSON null as a real value: the bit is still
                    // cleared, so an explicit null replaces the declared default instead of
                    // triggering it.
                    oaidSwitchList_ = nullableListOfSettingCpBeanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    cityName_ = stringAdapter.fromJson(reader)
                    if (cityName_ == null) {
                        throw Util.unexpectedNull("cityName", "cityName", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    cityCode_ = stringAdapter.fromJson(reader)
                    if (cityCode_ == null) {
                        throw Util.unexpectedNull("cityCode", "cityCode", reader)
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    pageSize_ = intAdapter.fromJson(reader)
                    if (pageSize_ == null) {
                        throw Util.unexpectedNull("pageSize", "pageSize", reader)
                    }
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    tInfo_ = nullableTerminalInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    supportAd_ = booleanAdapter.fromJson(reader)
                    if (supportAd_ == null) {
                        throw Util.unexpectedNull("supportAd", "supportAd", reader)
                    }
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    supportFeedsShowType_ = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    supportCloudComponent_ = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    cloudComp_ = nullableCloudCompReqAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> {
                    curFeedsShowType_ = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }

                12 -> {
                    datasourceType_ = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }

                13 -> {
                    supportInfo_ = nullableCpSupportInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }

                14 -> {
                    infoStreamData_ = nullableInfoStreamChannelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }

                else -> Unit
            }
        }
        reader.endObject()
        // 0xffff8002 is the mask with bits 0 and 2 through 14 cleared, meaning every defaultable
        // parameter was found; bit 1 and bits 15 to 31 are never touched. Example: a body with
        // only pageNum, isPersonalizedClosed, cityName and cityCode leaves the mask at 0xffffffe6,
        // which fails this test and takes the reflective path.
        if (mask0 == 0xffff8002.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly

            return HomeFeedReq(
                pageNum = pageNum_!!,
                isPersonalizedClosed = isPersonalizedClosed_ ?: throw Util.missingProperty(
                    "isPersonalizedClosed",
                    "isPersonalizedClosed",
                    reader
                ),
                oaidSwitchList = oaidSwitchList_,
                cityName = cityName_ as String,
                cityCode = cityCode_ as String,
                pageSize = pageSize_!!,
                tInfo = tInfo_,
                supportAd = supportAd_!!,
                supportFeedsShowType = supportFeedsShowType_,
                supportCloudComponent = supportCloudComponent_,
                cloudComp = cloudComp_,
                curFeedsShowType = curFeedsShowType_,
                datasourceType = datasourceType_,
                supportInfo = supportInfo_,
                infoStreamData = infoStreamData_
            )
        } else {
            // The parameter types mirror HomeFeedReq's fifteen properties: primitives for non-null
            // Int and Boolean, boxed Integer for nullable Int. They are followed by the int mask
            // and the DefaultConstructorMarker, and if the class's parameters change this list
            // must follow or the lookup throws NoSuchMethodException.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<HomeFeedReq>? =
                this.constructorRef ?: HomeFeedReq::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    TerminalInfo::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    CloudCompReq::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    CpSupportInfo::class.java,
                    InfoStreamChannel::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // A missing isPersonalizedClosed is reported before the call because it has no
            // default. The other locals are passed as they are, and for each set mask bit the
            // constructor substitutes the declared default for that argument.
            return localConstructor!!.newInstance(
                pageNum_,
                isPersonalizedClosed_ ?: throw Util.missingProperty(
                    "isPersonalizedClosed",
                    "isPersonalizedClosed",
                    reader
                ),
                oaidSwitchList_,
                cityName_,
                cityCode_,
                pageSize_,
                tInfo_,
                supportAd_,
                supportFeedsShowType_,
                supportCloudComponent_,
                cloudComp_,
                curFeedsShowType_,
                datasourceType_,
                supportInfo_,
                infoStreamData_,
                mask0,
    /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: HomeFeedReq?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys go out in the same order as options, each through the adapter fromJson uses for it.
        // Null nullable properties are written as JSON null, and the writer's serializeNulls
        // setting decides whether those keys are kept.
        writer.beginObject()
        writer.name("pageNum")
        intAdapter.toJson(writer, value_.pageNum)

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

        writer.name("tInfo")
        nullableTerminalInfoAdapter.toJson(writer, value_.tInfo)

        writer.name("supportAd")
        booleanAdapter.toJson(writer, value_.supportAd)

        writer.name("supportFeedsShowType")
        nullableIntAdapter.toJson(writer, value_.supportFeedsShowType)

        writer.name("supportCloudComponent")
        nullableIntAdapter.toJson(writer, value_.supportCloudComponent)

        writer.name("cloudComp")
        nullableCloudCompReqAdapter.toJson(writer, value_.cloudComp)

        writer.name("curFeedsShowType")
        nullableIntAdapter.toJson(writer, value_.curFeedsShowType)

        writer.name("datasourceType")
        nullableStringAdapter.toJson(writer, value_.datasourceType)

        writer.name("supportInfo")
        nullableCpSupportInfoAdapter.toJson(writer, value_.supportInfo)

        writer.name("infoStreamData")
        nullableInfoStreamChannelAdapter.toJson(writer, value_.infoStreamData)

        writer.endObject()
    }

    /**
     * Capacity 33 is exactly the length of "GeneratedJsonAdapter(HomeFeedReq)".
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("HomeFeedReq").append(')')
    }
}
