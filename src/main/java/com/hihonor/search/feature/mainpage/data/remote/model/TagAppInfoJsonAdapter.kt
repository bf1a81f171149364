/*
 * Reads and writes TagAppInfo as a JSON object for Moshi. fromJson matches each key against a
 * fixed name table, decodes the value with a delegate adapter built once in the constructor, and
 * clears one bit in an int mask for every field it sees. If every JSON field was present, it calls
 * the Kotlin constructor directly. Otherwise it calls the defaults-aware constructor by
 * reflection, passing the mask so that fields which were absent get their declared defaults.
 * toJson writes the same 23 names back in table order.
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
import unnamed.AdWrapper

class TagAppInfoJsonAdapter(moshi: Moshi) : JsonAdapter<TagAppInfo>() {
    /**
     * The position of each name is the index that selectName returns, so the branches in fromJson
     * must follow this exact order; inserting a name shifts every later case.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "apkId", "appType", "iconUrl", "pkgName", "appMarketLink", "verCode", "verName", "pkgChannel",
        "subChannel", "company", "packageStrategy", "categoryInfo", "productType", "trackingURL",
        "appReport", "orderInfo", "snapShoot", "adRecommend", "promotionPurpose", "deeplink",
        "landingPageUrl", "linkType", "adAppReport",
    )

    /**
     * One String adapter is shared by all nine string fields; the trailing name only labels the
     * lookup, and the same reuse applies to the Int adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "apkId",
    )

    /**
     * javaObjectType asks for the boxed Integer type, so a JSON null can decode to a Kotlin null
     * instead of failing as a primitive.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "appType",
    )

    private val nullableAppMarketLinkAdapter: JsonAdapter<AppMarketLink?> = moshi.adapter(
        AppMarketLink::class.java, emptySet(), "appMarketLink",
    )

    private val nullablePackageStrategyAdapter: JsonAdapter<PackageStrategy?> = moshi.adapter(
        PackageStrategy::class.java, emptySet(), "packageStrategy",
    )

    /**
     * Types.newParameterizedType builds List<CategoryInfo> at runtime, so Moshi picks an element
     * adapter for CategoryInfo rather than treating elements as raw maps.
     */
    private val nullableMutableListOfCategoryInfoAdapter:
        JsonAdapter<List<CategoryInfo>?> = moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CategoryInfo::class.java,
            ),
            emptySet(),
            "categoryInfo",
        )

    private val nullableTrackingURLAdapter: JsonAdapter<TrackingURL?> = moshi.adapter(
        TrackingURL::class.java, emptySet(), "trackingURL",
    )

    private val nullableAppReportAdapter: JsonAdapter<AppReport?> = moshi.adapter(
        AppReport::class.java, emptySet(), "appReport",
    )

    private val nullableOrderInfoAdapter: JsonAdapter<OrderInfo?> = moshi.adapter(
        OrderInfo::class.java, emptySet(), "orderInfo",
    )

    private val nullableSnapShotAdapter: JsonAdapter<SnapShot?> = moshi.adapter(
        SnapShot::class.java, emptySet(), "snapShoot",
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "adRecommend",
    )

    private val nullableAdAppReportAdapter: JsonAdapter<AdAppReport?> = moshi.adapter(
        AdAppReport::class.java, emptySet(), "adAppReport",
    )

    @Volatile
    private var constructorRef: Constructor<TagAppInfo>? = null

    override fun fromJson(reader: JsonReader): TagAppInfo {
        reader.beginObject()
        // Starts with all 32 bits set; a set bit tells the defaults constructor to use the default
        // value for that constructor parameter.
        var mask0 = -1
        var apkId: String? = null
        var appType: Int? = null
        var iconUrl: String? = null
        var pkgName: String? = null
        var appMarketLink: AppMarketLink? = null
        var verCode: Int? = null
        var verName: String? = null
        var pkgChannel: Int? = null
        var subChannel: String? = null
        var company: String? = null
        var packageStrategy: PackageStrategy? = null
        var categoryInfo: List<CategoryInfo>? = null
        var productType: Int? = null
        var trackingURL: TrackingURL? = null
        var appReport: AppReport? = null
        var orderInfo: OrderInfo? = null
        var snapShoot: SnapShot? = null
        var adRecommend: Boolean? = null
        var promotionPurpose: Int? = null
        var deeplink: String? = null
        var landingPageUrl: String? = null
        var linkType: Int? = null
        var adAppReport: AdAppReport? = null
        // If a key appears twice, the later value overwrites the earlier one; the mask bit is
        // already cleared, so the result is the same.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    apkId = nullableStringAdapter.fromJson(reader)
                    // Clearing the bit marks apkId (constructor parameter 0) as supplied, even
                    // when the JSON value is null, so an explicit null beats the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    appType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    iconUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    pkgName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    appMarketLink = nullableAppMarketLinkAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    verCode = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    verName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    pkgChannel = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    subChannel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    company = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    packageStrategy = nullablePackageStrategyAdapter.fromJson(reader)
                    // The bit jumps from 9 to 14 because constructor parameters 10 to 13 have no
                    // JSON key; those four bits stay set, so those parameters always take their
                    // defaults.
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                11 -> {
                    categoryInfo = nullableMutableListOfCategoryInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                12 -> {
                    productType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                13 -> {
                    trackingURL = nullableTrackingURLAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                14 -> {
                    appReport = nullableAppReportAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                15 -> {
                    orderInfo = nullableOrderInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                16 -> {
                    snapShoot = nullableSnapShotAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                17 -> {
                    adRecommend = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                18 -> {
                    promotionPurpose = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                19 -> {
                    deeplink = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                20 -> {
                    landingPageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                21 -> {
                    linkType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                22 -> {
                    // The last JSON field maps to bit 26; bits 27 and 28 belong to two more
                    // constructor parameters that are never read from JSON.
                    adAppReport = nullableAdAppReportAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // After selectName returns -1 the name is still pending, so skipName must run
                    // first; skipValue then drops the whole value, including any nested object or
                    // array.
                    reader.skipValue()
                }
            }
        }
        // Fails if the reader is not at the closing brace.
        reader.endObject()
        // 0xf8003c00 has only bits 10 to 13 and 27 to 31 set, which is exactly the state after all
        // 23 keys were read. For example, JSON holding only apkId and pkgName leaves 0xfffffff6,
        // which does not match, so the reflective branch runs.
        if (mask0 == 0xf8003c00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return TagAppInfo(
                apkId = apkId,
                appType = appType,
                iconUrl = iconUrl,
                pkgName = pkgName,
                appMarketLink = appMarketLink,
                verCode = verCode,
                verName = verName,
                pkgChannel = pkgChannel,
                subChannel = subChannel,
                company = company,
                packageStrategy = packageStrategy,
                categoryInfo = categoryInfo,
                productType = productType,
                trackingURL = trackingURL,
                appReport = appReport,
                orderInfo = orderInfo,
                snapShoot = snapShoot,
                adRecommend = adRecommend,
                promotionPurpose = promotionPurpose,
                deeplink = deeplink,
                landingPageUrl = landingPageUrl,
                linkType = linkType,
                adAppReport = adAppReport,
            )
        } else {
            // The parameter list is the 30 constructor parameters in declaration order, followed
            // by the int mask and the default-constructor marker; a wrong type or count makes
            // getDeclaredConstructor throw NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TagAppInfo> =
                this.constructorRef ?: TagAppInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    AppMarketLink::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    AdWrapper::class.java,
                    PackageStrategy::class.java,
                    List::class.java,
                    Int::class.javaObjectType,
                    TrackingURL::class.java,
                    AppReport::class.java,
                    OrderInfo::class.java,
                    SnapShot::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    AdAppReport::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The arguments follow the same positions as the parameter types: null fills the six
            // parameters with no JSON key, mask0 selects which parameters take their defaults, and
            // the final null stands in for the marker parameter.
            return localConstructor.newInstance(
                apkId,
                appType,
                iconUrl,
                pkgName,
                appMarketLink,
                verCode,
                verName,
                pkgChannel,
                subChannel,
                company,
                null,
                null,
                null,
                null,
                packageStrategy,
                categoryInfo,
                productType,
                trackingURL,
                appReport,
                orderInfo,
                snapShoot,
                adRecommend,
                promotionPurpose,
                deeplink,
                landingPageUrl,
                linkType,
                adAppReport,
                null,
                null,
                mask0,
                null,
            )
        }
    }

    /**
     * Rejects a null value outright; nullable use is left to a nullSafe wrapper around this
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value_: TagAppInfo?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Every field is written, including nulls; with a default Moshi writer, names whose value
        // is null are dropped from the output unless serializeNulls is enabled.
        writer.beginObject()
        writer.name("apkId")
        nullableStringAdapter.toJson(writer, value_.apkId)
        writer.name("appType")
        nullableIntAdapter.toJson(writer, value_.appType)
        writer.name("iconUrl")
        nullableStringAdapter.toJson(writer, value_.iconUrl)
        writer.name("pkgName")
        nullableStringAdapter.toJson(writer, value_.pkgName)
        writer.name("appMarketLink")
        nullableAppMarketLinkAdapter.toJson(writer, value_.appMarketLink)
        writer.name("verCode")
        nullableIntAdapter.toJson(writer, value_.verCode)
        writer.name("verName")
        nullableStringAdapter.toJson(writer, value_.verName)
        writer.name("pkgChannel")
        nullableIntAdapter.toJson(writer, value_.pkgChannel)
        writer.name("subChannel")
        nullableStringAdapter.toJson(writer, value_.subChannel)
        writer.name("company")
        nullableStringAdapter.toJson(writer, value_.company)
        writer.name("packageStrategy")
        nullablePackageStrategyAdapter.toJson(writer, value_.packageStrategy)
        writer.name("categoryInfo")
        nullableMutableListOfCategoryInfoAdapter.toJson(writer, value_.categoryInfo)
        writer.name("productType")
        nullableIntAdapter.toJson(writer, value_.productType)
        writer.name("trackingURL")
        nullableTrackingURLAdapter.toJson(writer, value_.trackingURL)
        writer.name("appReport")
        nullableAppReportAdapter.toJson(writer, value_.appReport)
        writer.name("orderInfo")
        nullableOrderInfoAdapter.toJson(writer, value_.orderInfo)
        writer.name("snapShoot")
        nullableSnapShotAdapter.toJson(writer, value_.snapShoot)
        writer.name("adRecommend")
        nullableBooleanAdapter.toJson(writer, value_.adRecommend)
        writer.name("promotionPurpose")
        nullableIntAdapter.toJson(writer, value_.promotionPurpose)
        writer.name("deeplink")
        nullableStringAdapter.toJson(writer, value_.deeplink)
        writer.name("landingPageUrl")
        nullableStringAdapter.toJson(writer, value_.landingPageUrl)
        writer.name("linkType")
        nullableIntAdapter.toJson(writer, value_.linkType)
        writer.name("adAppReport")
        nullableAdAppReportAdapter.toJson(writer, value_.adAppReport)
        writer.endObject()
    }

    /**
     * Only a readable label for debugging; it plays no part in parsing or writing.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(TagAppInfo)"
    }
}
