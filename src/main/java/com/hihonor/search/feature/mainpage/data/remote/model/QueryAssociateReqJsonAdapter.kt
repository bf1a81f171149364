/*
 * Converts QueryAssociateReq to and from JSON objects with Moshi, using one delegate adapter per
 * property type, each built once in the constructor. fromJson matches each key against a fixed
 * name table and reads its value with the matching delegate into a local. It also records in a bit
 * mask which defaulted properties were present. It then builds the object directly, or, when some
 * defaulted key was absent, through a reflected constructor that fills in the defaults. toJson
 * writes all 21 keys back in table order, and the reflected constructor is cached in a volatile
 * field shared by all calls.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.feature.privacyprotocol.data.network.model.SettingCpBean
import com.hihonor.search.feature.resultpage.data.entity.GeoInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * The moshi instance is only used during construction to look up the delegate adapters below; it
 * is not kept as a field.
 */
class QueryAssociateReqJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QueryAssociateReq>() {

    /**
     * selectName returns the position of a key in this list. fromJson's branches, and the mask bit
     * each defaulted branch clears, use that same position, so entries must keep their order;
     * inserting a name shifts every later branch and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "word",
        "isPersonalizedClosed",
        "oaidSwitchList",
        "cityName",
        "cityCode",
        "supportInfo",
        "deviceMode",
        "tInfo",
        "cloudComp",
        "honorMarketInstalled",
        "hasInstallerSdk",
        "isRecommend",
        "supportAd",
        "supportActivationAd",
        "geoInfo",
        "expParam",
        "isSupportTabletInfo",
        "industries",
        "usePackageStrategy",
        "isOversea",
        "htmlRedirect"
    )

    /**
     * Shared by word, cityName and cityCode; the name passed is the first property that uses it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "word"
    )

    /**
     * Uses the primitive boolean type and serves isPersonalizedClosed, isRecommend, supportAd,
     * isSupportTabletInfo and isOversea.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(), "isPersonalizedClosed"
    )

    /**
     * The element type is passed as a parameterized type so that Moshi resolves an adapter for
     * SettingCpBean entries rather than for untyped values.
     */
    private val listOfSettingCpBeanAdapter: JsonAdapter<List<SettingCpBean>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SettingCpBean::class.java
            ),
            emptySet(),
            "oaidSwitchList"
        )

    /**
     * Nullable nested-object adapter: a JSON null yields null, and these properties never raise
     * unexpectedNull.
     */
    private val supportInfoAdapter: JsonAdapter<SupportInfo?> = moshi.adapter(
        SupportInfo::class.java, emptySet(), "supportInfo"
    )

    /**
     * Primitive int adapter shared by deviceMode and supportActivationAd, the two Int properties
     * that reject null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(), "deviceMode"
    )

    private val terminalInfoAdapter: JsonAdapter<TerminalInfo?> = moshi.adapter(
        TerminalInfo::class.java, emptySet(), "tInfo"
    )

    private val cloudCompAdapter: JsonAdapter<CloudComp?> = moshi.adapter(
        CloudComp::class.java, emptySet(), "cloudComp"
    )

    /**
     * The boxed Integer type lets a JSON null map to Kotlin null; shared by honorMarketInstalled,
     * hasInstallerSdk, usePackageStrategy and htmlRedirect.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "honorMarketInstalled"
    )

    private val listOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "industries"
    )

    private val geoInfoAdapter: JsonAdapter<GeoInfo?> = moshi.adapter(
        GeoInfo::class.java, emptySet(), "geoInfo"
    )

    private val expParamAdapter: JsonAdapter<ExpParam?> = moshi.adapter(
        ExpParam::class.java, emptySet(), "expParam"
    )

    /**
     * Caches the reflective lookup from fromJson's slow path. It is volatile so that a constructor
     * stored by one thread is seen by others. Two threads may both miss it and each repeat the
     * same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<QueryAssociateReq>? = null

    override fun fromJson(reader: JsonReader): QueryAssociateReq {
        // Starts with all 32 bits set. Bit i stands for option i and is cleared when that
        // defaulted key is read. Bits 0 and 1 (word, isPersonalizedClosed) are never cleared,
        // because those have no default and are checked separately.
        var mask = -1
        var word: String? = null
        var isPersonalizedClosed: Boolean? = null
        var oaidSwitchList: List<SettingCpBean>? = null
        var cityName: String? = null
        var cityCode: String? = null
        var supportInfo: SupportInfo? = null
        // Primitive locals start at placeholder values. If their key never arrives, their mask bit
        // stays set and the constructor substitutes the declared default, so the placeholder is
        // ignored.
        var deviceMode = 0
        var tInfo: TerminalInfo? = null
        var cloudComp: CloudComp? = null
        var honorMarketInstalled: Int? = null
        var hasInstallerSdk: Int? = null
        var isRecommend = false
        var supportAd = false
        var supportActivationAd = 0
        var geoInfo: GeoInfo? = null
        var expParam: ExpParam? = null
        var isSupportTabletInfo = false
        var industries: List<String>? = null
        var usePackageStrategy: Int? = null
        var isOversea = false
        var htmlRedirect: Int? = null

        // beginObject rejects input whose next token is not an object start, so an array or a bare
        // value fails before any field is read.
        reader.beginObject()

        while (reader.hasNext()) {

            // A key that is not in options gives -1. A repeated key overwrites the earlier value,
            // and its bit is already clear.
            when (reader.selectName(options)) {

                // Required properties: any null result is reported through unexpectedNull with the
                // property and JSON names, while a missing key is detected only after the loop.
                0 -> word = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("word", "word", reader)

                1 -> isPersonalizedClosed = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "isPersonalizedClosed", "isPersonalizedClosed", reader
                    )

                // Nullable property: a JSON null is stored as null and still counts as present, so
                // bit 2 is cleared and the default is not used.
                2 -> {
                    oaidSwitchList = listOfSettingCpBeanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    cityName = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("cityName", "cityName", reader)
                    // Cleared only after a non-null string has been read, which the fast path
                    // relies on for cityName!!. cityCode at bit 4 follows the same rule.
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    cityCode = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("cityCode", "cityCode", reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    supportInfo = supportInfoAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    deviceMode = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("deviceMode", "deviceMode", reader)
                    mask = mask and 0xffffffbf.toInt()
                }

                7 -> {
                    tInfo = terminalInfoAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }

                8 -> {
                    cloudComp = cloudCompAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }

                9 -> {
                    honorMarketInstalled = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }

                10 -> {
                    hasInstallerSdk = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }

                11 -> {
                    isRecommend = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("isRecommend", "isRecommend", reader)
                    mask = mask and 0xfffff7ff.toInt()
                }

                12 -> {
                    supportAd = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("supportAd", "supportAd", reader)
                    mask = mask and 0xffffefff.toInt()
                }

                13 -> {
                    supportActivationAd = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "supportActivationAd", "supportActivationAd", reader
                        )
                    mask = mask and 0xffffdfff.toInt()
                }

                14 -> {
                    geoInfo = geoInfoAdapter.fromJson(reader)
                    mask = mask and 0xffffbfff.toInt()
                }

                15 -> {
                    expParam = expParamAdapter.fromJson(reader)
                    mask = mask and 0xffff7fff.toInt()
                }

                16 -> {
                    isSupportTabletInfo = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("isSupportTabletInfo", "isSupportTabletInfo", reader)
                    mask = mask and 0xfffeffff.toInt()
                }

                17 -> {
                    industries = listOfStringAdapter.fromJson(reader)
                    mask = mask and 0xfffdffff.toInt()
                }

                18 -> {
                    usePackageStrategy = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffbffff.toInt()
                }

                19 -> {
                    isOversea = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("isOversea", "isOversea", reader)
                    mask = mask and 0xfff7ffff.toInt()
                }

                20 -> {
                    htmlRedirect = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffefffff.toInt()
                }

                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so both the name and its
                    // whole value, including nested objects or arrays, are skipped to leave the
                    // reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Example: an object with every key leaves mask at 0xffe00003 and takes the first branch.
        // An object lacking only deviceMode leaves bit 6 set, giving 0xffe00043, and takes the
        // reflective path.
        reader.endObject()

        // Every property with a default value was read, so the primary constructor can be used.
        return if (mask == 0xffe00003.toInt()) {

            // Fast path taken only when bits 2..20 are all cleared, i.e. all 19 defaulted keys
            // were present. No defaults are needed, so no reflection is used.
            QueryAssociateReq(
                word ?: throw missingProperty("word", "word", reader),
                isPersonalizedClosed ?: throw missingProperty(
                    "isPersonalizedClosed", "isPersonalizedClosed", reader
                ),
                oaidSwitchList,
                cityName!!,
                cityCode!!,
                supportInfo,
                deviceMode,
                tInfo,
                cloudComp,
                honorMarketInstalled,
                hasInstallerSdk,
                isRecommend,
                supportAd,
                supportActivationAd,
                geoInfo,
                expParam,
                isSupportTabletInfo,
                industries,
                usePackageStrategy,
                isOversea,
                htmlRedirect
            )

        } else {

            // Slow path. Some defaulted key was missing, e.g. without cityName bit 3 stays set and
            // mask is 0xffe0000b.
            var localConstructorRef = constructorRef

            // The lookup runs only while no constructor is stored; later calls reuse
            // constructorRef.
            if (localConstructorRef == null) {

                // Targets Kotlin's synthetic defaults constructor: the 21 property types in
                // declaration order, then an int mask, then the marker type. Nullable Int
                // properties use the boxed type and non-null ones the primitive, so changing a
                // property's order or nullability in QueryAssociateReq means changing this list.
                localConstructorRef = QueryAssociateReq::class.java.getDeclaredConstructor(
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    SupportInfo::class.java,
                    Int::class.javaPrimitiveType,
                    TerminalInfo::class.java,
                    CloudComp::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    GeoInfo::class.java,
                    ExpParam::class.java,
                    Boolean::class.javaPrimitiveType,
                    List::class.java,
                    Int::class.javaObjectType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )

                // Stored only after a successful lookup. If getDeclaredConstructor throws, nothing
                // is cached, and the next slow-path call tries again.
                constructorRef = localConstructorRef
            }

            // Arguments follow the lookup's order. mask tells the constructor which parameters to
            // replace with defaults, a set bit meaning use the default, and the final null fills
            // the marker slot. cityName and cityCode can be null here only when their bit is set,
            // so the constructor ignores them. word and isPersonalizedClosed still throw
            // missingProperty if absent.
            localConstructorRef.newInstance(
                word ?: throw missingProperty("word", "word", reader),
                isPersonalizedClosed
                    ?: throw missingProperty(
                        "isPersonalizedClosed", "isPersonalizedClosed", reader
                    ),
                oaidSwitchList,
                cityName,
                cityCode,
                supportInfo,
                deviceMode,
                tInfo,
                cloudComp,
                honorMarketInstalled,
                hasInstallerSdk,
                isRecommend,
                supportAd,
                supportActivationAd,
                geoInfo,
                expParam,
                isSupportTabletInfo,
                industries,
                usePackageStrategy,
                isOversea,
                htmlRedirect,
                mask,
                null
            )
        }
    }

    /**
     * Writes one name/value pair per property in option order, delegating each value to the same
     * adapter fromJson uses. Nullable properties pass null straight to their adapter.
     */
    override fun toJson(writer: JsonWriter, value: QueryAssociateReq?) {
        // This adapter rejects a null request outright; callers who need null support wrap it with
        // nullSafe, as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("word")
        stringAdapter.toJson(writer, value.word)
        writer.name("isPersonalizedClosed")
        booleanAdapter.toJson(writer, value.isPersonalizedClosed)
        writer.name("oaidSwitchList")
        listOfSettingCpBeanAdapter.toJson(writer, value.oaidSwitchList)
        writer.name("cityName")
        stringAdapter.toJson(writer, value.cityName)
        writer.name("cityCode")
        stringAdapter.toJson(writer, value.cityCode)
        writer.name("supportInfo")
        supportInfoAdapter.toJson(writer, value.supportInfo)
        writer.name("deviceMode")
        intAdapter.toJson(writer, value.deviceMode)
        writer.name("tInfo")
        terminalInfoAdapter.toJson(writer, value.tInfo)
        writer.name("cloudComp")
        cloudCompAdapter.toJson(writer, value.cloudComp)
        writer.name("honorMarketInstalled")
        nullableIntAdapter.toJson(writer, value.honorMarketInstalled)
        writer.name("hasInstallerSdk")
        nullableIntAdapter.toJson(writer, value.hasInstallerSdk)
        writer.name("isRecommend")
        booleanAdapter.toJson(writer, value.isRecommend)
        writer.name("supportAd")
        booleanAdapter.toJson(writer, value.supportAd)
        writer.name("supportActivationAd")
        intAdapter.toJson(writer, value.supportActivationAd)
        writer.name("geoInfo")
        geoInfoAdapter.toJson(writer, value.geoInfo)
        writer.name("expParam")
        expParamAdapter.toJson(writer, value.expParam)
        writer.name("isSupportTabletInfo")
        booleanAdapter.toJson(writer, value.isSupportTabletInfo)
        writer.name("industries")
        listOfStringAdapter.toJson(writer, value.industries)
        writer.name("usePackageStrategy")
        nullableIntAdapter.toJson(writer, value.usePackageStrategy)
        writer.name("isOversea")
        booleanAdapter.toJson(writer, value.isOversea)
        writer.name("htmlRedirect")
        // htmlRedirect is the last of the 21 pairs; endObject then closes the object opened by
        // beginObject.
        nullableIntAdapter.toJson(writer, value.htmlRedirect)
        writer.endObject()
    }

    /**
     * A fixed label naming the handled type, shown when the adapter is printed, for example in
     * logs or error messages.
     */
    override fun toString(): String = "GeneratedJsonAdapter(QueryAssociateReq)"
}
