/*
 * Converts between JSON objects and RecAppCard values using Moshi. fromJson walks the object's
 * keys once, matches each against a fixed list of 24 names, and hands the value to a delegate
 * adapter that is looked up from the Moshi instance when this adapter is built; unknown keys are
 * skipped. A bit mask records whether categoryInfo was present. That mask decides whether
 * RecAppCard is built through its ordinary constructor or through a defaults-aware constructor
 * found by reflection and cached in a volatile field. toJson writes the same 24 names back in the
 * same order, using the same delegates as fromJson.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.appinstaller.entity.AdAppReport
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only by the field initializers to look up delegate adapters; it is
 * not stored afterwards.
 */
class RecAppCardJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RecAppCard>() {
    /**
     * Each name's position in this list is the index selectName returns, so the when branches in
     * fromJson must follow the same order. For example, categoryInfo sits at index 20, which is
     * also its constructor parameter position and its bit in the mask.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "cardId",
            "name",
            "company",
            "appType",
            "promotionPurpose",
            "deeplink",
            "landingPageUrl",
            "iconUrl",
            "brief",
            "apkSign",
            "verCode",
            "verName",
            "pkgChannel",
            "subChannel",
            "isAdRecommend",
            "productType",
            "appMarketLink",
            "trackingURL",
            "adAppReport",
            "packageStrategy",
            "categoryInfo",
            "orderInfo",
            "appReport",
            "pName",
        )

    /**
     * One String? adapter serves every string property. The name passed to moshi.adapter only
     * labels Moshi's error if no adapter can be found, so "cardId" here does not limit where this
     * adapter is used.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "cardId",
        )

    /**
     * javaObjectType asks for a boxed Integer so JSON null can be read and written. This one
     * adapter is shared by promotionPurpose, verCode, pkgChannel and productType.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "promotionPurpose",
        )

    /**
     * Boxed Boolean for the same reason, used only for isAdRecommend.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "isAdRecommend",
        )

    private val nullableAppMarketLinkAdapter: JsonAdapter<AppMarketLink?> =
        moshi.adapter(
            AppMarketLink::class.java,
            emptySet(),
            "appMarketLink",
        )

    private val nullableTrackingURLAdapter: JsonAdapter<TrackingURL?> =
        moshi.adapter(
            TrackingURL::class.java,
            emptySet(),
            "trackingURL",
        )

    private val nullableAdAppReportAdapter: JsonAdapter<AdAppReport?> =
        moshi.adapter(
            AdAppReport::class.java,
            emptySet(),
            "adAppReport",
        )

    private val nullablePackageStrategyAdapter: JsonAdapter<PackageStrategy?> =
        moshi.adapter(
            PackageStrategy::class.java,
            emptySet(),
            "packageStrategy",
        )

    /**
     * Built for the parameterized type MutableList<CategoryInfo>. Unlike the other delegates,
     * fromJson does not accept a null result from it for categoryInfo.
     */
    private val mutableListOfCategoryInfoAdapter: JsonAdapter<List<CategoryInfo>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                CategoryInfo::class.java,
            ),
            emptySet(),
            "categoryInfo",
        )

    private val nullableOrderInfoAdapter: JsonAdapter<OrderInfo?> =
        moshi.adapter(
            OrderInfo::class.java,
            emptySet(),
            "orderInfo",
        )

    private val nullableAppReportAdapter: JsonAdapter<AppReport?> =
        moshi.adapter(
            AppReport::class.java,
            emptySet(),
            "appReport",
        )

    @Volatile
    private var constructorRef: Constructor<RecAppCard>? = null

    /**
     * Every local starts as null, so a key that is absent or explicitly null leaves its property
     * null. The exception is categoryInfo, whose absence is tracked in mask0 instead. If a key
     * appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): RecAppCard {
        var cardId: String? = null
        var name: String? = null
        var company: String? = null
        var appType: String? = null
        var promotionPurpose: Int? = null
        var deeplink: String? = null
        var landingPageUrl: String? = null
        var iconUrl: String? = null
        var brief: String? = null
        var apkSign: String? = null
        var verCode: Int? = null
        var verName: String? = null
        var pkgChannel: Int? = null
        var subChannel: String? = null
        var isAdRecommend: Boolean? = null
        var productType: Int? = null
        var appMarketLink: AppMarketLink? = null
        var trackingURL: TrackingURL? = null
        var adAppReport: AdAppReport? = null
        var packageStrategy: PackageStrategy? = null
        var categoryInfo: List<CategoryInfo>? = null
        var orderInfo: OrderInfo? = null
        var appReport: AppReport? = null
        var pName: String? = null
        // Cleared bits mark parameters that were read; set bits use the constructor defaults.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the option index for a known key and -1 otherwise. It consumes
            // the name only on a match, which is why the -1 branch calls skipName itself.
            when (reader.selectName(this.options)) {
                0 -> {
                    cardId = this.nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    name = this.nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    company = this.nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    appType = this.nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    promotionPurpose = this.nullableIntAdapter.fromJson(reader)
                }
                5 -> {
                    deeplink = this.nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    landingPageUrl = this.nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    iconUrl = this.nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    brief = this.nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    apkSign = this.nullableStringAdapter.fromJson(reader)
                }
                10 -> {
                    verCode = this.nullableIntAdapter.fromJson(reader)
                }
                11 -> {
                    verName = this.nullableStringAdapter.fromJson(reader)
                }
                12 -> {
                    pkgChannel = this.nullableIntAdapter.fromJson(reader)
                }
                13 -> {
                    subChannel = this.nullableStringAdapter.fromJson(reader)
                }
                14 -> {
                    isAdRecommend = this.nullableBooleanAdapter.fromJson(reader)
                }
                15 -> {
                    productType = this.nullableIntAdapter.fromJson(reader)
                }
                16 -> {
                    appMarketLink = this.nullableAppMarketLinkAdapter.fromJson(reader)
                }
                17 -> {
                    trackingURL = this.nullableTrackingURLAdapter.fromJson(reader)
                }
                18 -> {
                    adAppReport = this.nullableAdAppReportAdapter.fromJson(reader)
                }
                19 -> {
                    packageStrategy = this.nullablePackageStrategyAdapter.fromJson(reader)
                }
                20 -> {
                    // A JSON null for categoryInfo throws a JsonDataException naming the property
                    // instead of storing null, because the property is treated as non-null here.
                    categoryInfo = this.mutableListOfCategoryInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "categoryInfo",
                            "categoryInfo",
                            reader,
                        )
                    // Clears bit 20 (0x00100000) to record that categoryInfo was supplied.
                    // Starting from -1, mask0 becomes 0xffefffff, which is the exact value checked
                    // after the loop.
                    mask0 = mask0 and 0x00100000.inv()
                }
                21 -> {
                    orderInfo = this.nullableOrderInfoAdapter.fromJson(reader)
                }
                22 -> {
                    appReport = this.nullableAppReportAdapter.fromJson(reader)
                }
                23 -> {
                    pName = this.nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Skips both the unrecognized name and its whole value, including any nested
                    // objects or arrays, so extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only bit 20 is ever cleared, so this test is true exactly when categoryInfo was read. In
        // that case every argument is known and the plain constructor is called without
        // reflection. For example, a payload with only cardId leaves mask0 at -1 and goes to the
        // else branch.
        return if (mask0 == 0xffefffff.toInt()) {
            // categoryInfo is non-null on this path, because reaching it requires the index-20
            // branch to have run.
            RecAppCard(
                cardId = cardId,
                name = name,
                company = company,
                appType = appType,
                promotionPurpose = promotionPurpose,
                deeplink = deeplink,
                landingPageUrl = landingPageUrl,
                iconUrl = iconUrl,
                brief = brief,
                apkSign = apkSign,
                verCode = verCode,
                verName = verName,
                pkgChannel = pkgChannel,
                subChannel = subChannel,
                isAdRecommend = isAdRecommend,
                productType = productType,
                appMarketLink = appMarketLink,
                trackingURL = trackingURL,
                adAppReport = adAppReport,
                packageStrategy = packageStrategy,
                categoryInfo = categoryInfo as MutableList<CategoryInfo>,
                orderInfo = orderInfo,
                appReport = appReport,
                pName = pName,
            )
        } else {
            // The parameter types must match RecAppCard's declared parameters in order, followed
            // by a primitive int for the mask and Moshi's DEFAULT_CONSTRUCTOR_MARKER class. This
            // selects the Kotlin defaults constructor, which uses declared defaults for parameters
            // whose mask bit is still set.
            val currentConstructor =
                constructorRef ?: RecAppCard::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaObjectType,
                    AppMarketLink::class.java,
                    TrackingURL::class.java,
                    AdAppReport::class.java,
                    PackageStrategy::class.java,
                    MutableList::class.java,
                    OrderInfo::class.java,
                    AppReport::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            // The arguments follow the same order as the looked-up types. categoryInfo is always
            // null here, and with bit 20 still set RecAppCard's default for it applies; mask0 and
            // a null marker fill the last two slots. An exception thrown inside the constructor
            // arrives wrapped in InvocationTargetException.
            return currentConstructor.newInstance(
                cardId,
                name,
                company,
                appType,
                promotionPurpose,
                deeplink,
                landingPageUrl,
                iconUrl,
                brief,
                apkSign,
                verCode,
                verName,
                pkgChannel,
                subChannel,
                isAdRecommend,
                productType,
                appMarketLink,
                trackingURL,
                adAppReport,
                packageStrategy,
                categoryInfo,
                orderInfo,
                appReport,
                pName,
                mask0,
                null,
            )
        }
    }

    /**
     * A null value is rejected with NullPointerException rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: RecAppCard?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        // Every property is written in option order. For a null property the delegate writes JSON
        // null, and whether that name and null pair appears in the output depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("cardId")
        this.nullableStringAdapter.toJson(writer, value_.cardId)

        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)

        writer.name("company")
        this.nullableStringAdapter.toJson(writer, value_.company)

        writer.name("appType")
        this.nullableStringAdapter.toJson(writer, value_.appType)

        writer.name("promotionPurpose")
        this.nullableIntAdapter.toJson(writer, value_.promotionPurpose)

        writer.name("deeplink")
        this.nullableStringAdapter.toJson(writer, value_.deeplink)

        writer.name("landingPageUrl")
        this.nullableStringAdapter.toJson(writer, value_.landingPageUrl)

        writer.name("iconUrl")
        this.nullableStringAdapter.toJson(writer, value_.iconUrl)

        writer.name("brief")
        this.nullableStringAdapter.toJson(writer, value_.brief)

        writer.name("apkSign")
        this.nullableStringAdapter.toJson(writer, value_.apkSign)

        writer.name("verCode")
        this.nullableIntAdapter.toJson(writer, value_.verCode)

        writer.name("verName")
        this.nullableStringAdapter.toJson(writer, value_.verName)

        writer.name("pkgChannel")
        this.nullableIntAdapter.toJson(writer, value_.pkgChannel)

        writer.name("subChannel")
        this.nullableStringAdapter.toJson(writer, value_.subChannel)

        writer.name("isAdRecommend")
        this.nullableBooleanAdapter.toJson(writer, value_.isAdRecommend)

        writer.name("productType")
        this.nullableIntAdapter.toJson(writer, value_.productType)

        writer.name("appMarketLink")
        this.nullableAppMarketLinkAdapter.toJson(writer, value_.appMarketLink)

        writer.name("trackingURL")
        this.nullableTrackingURLAdapter.toJson(writer, value_.trackingURL)

        writer.name("adAppReport")
        this.nullableAdAppReportAdapter.toJson(writer, value_.adAppReport)

        writer.name("packageStrategy")
        this.nullablePackageStrategyAdapter.toJson(writer, value_.packageStrategy)

        writer.name("categoryInfo")
        this.mutableListOfCategoryInfoAdapter.toJson(writer, value_.categoryInfo)

        writer.name("orderInfo")
        this.nullableOrderInfoAdapter.toJson(writer, value_.orderInfo)

        writer.name("appReport")
        this.nullableAppReportAdapter.toJson(writer, value_.appReport)

        writer.name("pName")
        this.nullableStringAdapter.toJson(writer, value_.pName)

        writer.endObject()
    }

    /**
     * Names the target type so the adapter can be told apart when printed; 32 is only the
     * builder's initial capacity.
     */
    override fun toString(): String {
        return buildString(32) {
            append("GeneratedJsonAdapter(")
            append("RecAppCard")
            append(")")
        }
    }
}
