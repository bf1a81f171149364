/*
 * Converts AppInfo objects to and from JSON objects with Moshi, mapping 25 named keys to the
 * constructor parameters of the same names. Reading walks the object key by key, stores each
 * recognised value in a local, and clears one bit of a mask for each key seen. After the object
 * ends, the mask decides between calling the constructor directly and calling, by reflection, the
 * constructor that fills in declared defaults. Writing emits every property in the same fixed
 * order. The delegate adapters are resolved once per instance from the Moshi passed in, and the
 * reflective constructor is looked up on first need and then cached.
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
 * Every delegate is requested here, so each instance resolves them once and reuses them for all
 * later reads and writes.
 */
class AppInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppInfo>() {
    /**
     * Cache for the reflective constructor that takes the default mask, filled on the first read
     * where a key was missing. Volatile so a value stored by one thread is seen by others; if two
     * threads race, each may look it up and store an equal constructor, and later reads reuse
     * whichever was stored.
     */
    @Volatile
    private var constructorRef: Constructor<AppInfo>? = null

    /**
     * The position of each name here is the index selectName returns in fromJson and also the mask
     * bit cleared for it, so index n clears bit 1 shl n; reordering or inserting a name means
     * changing the matching branch and mask constant together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "name",
            "appType",
            "rawData",
            "iconUrl",
            "pName",
            "brief",
            "downTm",
            "index",
            "appMarketLink",
            "adRecommend",
            "trackingURL",
            "adAppReport",
            "verCode",
            "verName",
            "pkgChannel",
            "subChannel",
            "promotionPurpose",
            "deeplink",
            "landingPageUrl",
            "categoryInfo",
            "orderInfo",
            "productType",
            "appReport",
            "company",
        )

    /**
     * One String delegate, requested under the label "id", is shared by all 13 String properties
     * and accepts JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )
    /**
     * Requested with the boxed Integer type so JSON null reads as null instead of failing; shared
     * by index, verCode, pkgChannel, promotionPurpose and productType.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "index",
        )
    private val nullableAppMarketLinkAdapter: JsonAdapter<AppMarketLink?> =
        moshi.adapter(
            AppMarketLink::class.java,
            emptySet(),
            "appMarketLink",
        )
    /**
     * Boxed Boolean type for the same reason, so adRecommend may be read as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "adRecommend",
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
    /**
     * Asks Moshi for a List of CategoryInfo; the Kotlin MutableList class maps to java.util.List,
     * which is also the parameter type the reflective constructor is looked up with.
     */
    private val nullableMutableListOfCategoryInfoAdapter: JsonAdapter<List<CategoryInfo>?> =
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

    override fun toString(): String = "GeneratedJsonAdapter(AppInfo)"

    /**
     * Reads one JSON object into an AppInfo. Keys may arrive in any order, any of the 25 known
     * keys may be absent, and unknown keys are skipped together with their values, nested or not.
     */
    override fun fromJson(reader: JsonReader): AppInfo {
        var id: String? = null
        var name: String? = null
        var appType: String? = null
        var rawData: String? = null
        var iconUrl: String? = null
        var pName: String? = null
        var brief: String? = null
        var downTm: String? = null
        var index: Int? = null
        var appMarketLink: AppMarketLink? = null
        var adRecommend: Boolean? = null
        var trackingURL: TrackingURL? = null
        var adAppReport: AdAppReport? = null
        var verCode: Int? = null
        var verName: String? = null
        var pkgChannel: Int? = null
        var subChannel: String? = null
        var promotionPurpose: Int? = null
        var deeplink: String? = null
        var landingPageUrl: String? = null
        var categoryInfo: List<CategoryInfo>? = null
        var orderInfo: OrderInfo? = null
        var productType: Int? = null
        var appReport: AppReport? = null
        var company: String? = null
        // Starts with all 32 bits set; bit n is cleared when the key at options index n is read.
        // Bits 25 to 31 are never touched, so when every key was seen the mask ends at 0xfe000000.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the option index for a known name, or -1 while leaving the name
            // unconsumed, which is why the -1 branch must skip the name before the value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A present key clears its bit even when its value is JSON null, so an
                    // explicit null reaches the constructor as null instead of the default. A
                    // repeated key overwrites the earlier value and leaves the bit cleared.
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    appType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }

                3 -> {
                    rawData = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }

                4 -> {
                    iconUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }

                5 -> {
                    pName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }

                6 -> {
                    brief = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }

                7 -> {
                    downTm = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }

                8 -> {
                    index = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }

                9 -> {
                    appMarketLink = nullableAppMarketLinkAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }

                10 -> {
                    adRecommend = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }

                11 -> {
                    trackingURL = nullableTrackingURLAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }

                12 -> {
                    adAppReport = nullableAdAppReportAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001000.inv()
                }

                13 -> {
                    verCode = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00002000.inv()
                }

                14 -> {
                    verName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00004000.inv()
                }

                15 -> {
                    pkgChannel = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00008000.inv()
                }

                16 -> {
                    subChannel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00010000.inv()
                }

                17 -> {
                    promotionPurpose = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00020000.inv()
                }

                18 -> {
                    deeplink = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00040000.inv()
                }

                19 -> {
                    landingPageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00080000.inv()
                }

                20 -> {
                    // Reads a JSON array into a list; JSON null gives a null list.
                    categoryInfo = nullableMutableListOfCategoryInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00100000.inv()
                }

                21 -> {
                    orderInfo = nullableOrderInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00200000.inv()
                }

                22 -> {
                    productType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00400000.inv()
                }

                23 -> {
                    appReport = nullableAppReportAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00800000.inv()
                }

                24 -> {
                    company = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01000000.inv()
                }
            }
        }
        // Consumes the closing brace so the reader is left positioned after this object for the
        // caller.
        reader.endObject()
        // All 25 properties were present, so the primary constructor can be used.
        if (mask0 == 0xfe000000.toInt()) {
            // Every key was present, including ones holding null, so each argument is explicit, no
            // default is needed and this path uses no reflection.
            @Suppress("UNCHECKED_CAST")
            return AppInfo(
                id = id,
                name = name,
                appType = appType,
                rawData = rawData,
                iconUrl = iconUrl,
                pName = pName,
                brief = brief,
                downTm = downTm,
                index = index,
                appMarketLink = appMarketLink,
                adRecommend = adRecommend,
                trackingURL = trackingURL,
                adAppReport = adAppReport,
                verCode = verCode,
                verName = verName,
                pkgChannel = pkgChannel,
                subChannel = subChannel,
                promotionPurpose = promotionPurpose,
                deeplink = deeplink,
                landingPageUrl = landingPageUrl,
                categoryInfo = categoryInfo,
                orderInfo = orderInfo,
                productType = productType,
                appReport = appReport,
                company = company,
            )
        } else {
            // Missing properties take their defaults through the synthetic constructor.
            val localConstructor: Constructor<AppInfo> =
                this.constructorRef
                    ?: AppInfo::class.java
                        .getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Int::class.javaObjectType,
                            AppMarketLink::class.java,
                            Boolean::class.javaObjectType,
                            TrackingURL::class.java,
                            AdAppReport::class.java,
                            Int::class.javaObjectType,
                            String::class.java,
                            Int::class.javaObjectType,
                            String::class.java,
                            Int::class.javaObjectType,
                            String::class.java,
                            String::class.java,
                            MutableList::class.java,
                            OrderInfo::class.java,
                            Int::class.javaObjectType,
                            AppReport::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { this.constructorRef = it }
            // Passes the 25 values, the mask and a null marker; each parameter whose mask bit is
            // set takes its declared default and the passed value is ignored. Example: if only
            // "company" is missing, mask0 is 0xfe000000 or 0x01000000 = 0xff000000, so company
            // gets its default while the other 24 take the read values, nulls included. The
            // parameter types in the lookup above must stay in the same order as these arguments.
            @Suppress("UNCHECKED_CAST")
            return localConstructor.newInstance(
                id,
                name,
                appType,
                rawData,
                iconUrl,
                pName,
                brief,
                downTm,
                index,
                appMarketLink,
                adRecommend,
                trackingURL,
                adAppReport,
                verCode,
                verName,
                pkgChannel,
                subChannel,
                promotionPurpose,
                deeplink,
                landingPageUrl,
                categoryInfo,
                orderInfo,
                productType,
                appReport,
                company,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes the AppInfo as one JSON object with all 25 keys in the options order. A null property
     * is written through its delegate as JSON null; whether that pair appears in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: AppInfo?,
    ) {
        // This adapter does not accept null itself; a nullable AppInfo needs the nullSafe wrapper,
        // which writes JSON null before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("appType")
        nullableStringAdapter.toJson(writer, value_.appType)
        writer.name("rawData")
        nullableStringAdapter.toJson(writer, value_.rawData)
        writer.name("iconUrl")
        nullableStringAdapter.toJson(writer, value_.iconUrl)
        writer.name("pName")
        nullableStringAdapter.toJson(writer, value_.pName)
        writer.name("brief")
        nullableStringAdapter.toJson(writer, value_.brief)
        writer.name("downTm")
        nullableStringAdapter.toJson(writer, value_.downTm)
        writer.name("index")
        nullableIntAdapter.toJson(writer, value_.index)
        writer.name("appMarketLink")
        nullableAppMarketLinkAdapter.toJson(writer, value_.appMarketLink)
        writer.name("adRecommend")
        nullableBooleanAdapter.toJson(writer, value_.adRecommend)
        writer.name("trackingURL")
        nullableTrackingURLAdapter.toJson(writer, value_.trackingURL)
        writer.name("adAppReport")
        nullableAdAppReportAdapter.toJson(writer, value_.adAppReport)
        writer.name("verCode")
        nullableIntAdapter.toJson(writer, value_.verCode)
        writer.name("verName")
        nullableStringAdapter.toJson(writer, value_.verName)
        writer.name("pkgChannel")
        nullableIntAdapter.toJson(writer, value_.pkgChannel)
        writer.name("subChannel")
        nullableStringAdapter.toJson(writer, value_.subChannel)
        writer.name("promotionPurpose")
        nullableIntAdapter.toJson(writer, value_.promotionPurpose)
        writer.name("deeplink")
        nullableStringAdapter.toJson(writer, value_.deeplink)
        writer.name("landingPageUrl")
        nullableStringAdapter.toJson(writer, value_.landingPageUrl)
        writer.name("categoryInfo")
        nullableMutableListOfCategoryInfoAdapter.toJson(writer, value_.categoryInfo)
        writer.name("orderInfo")
        nullableOrderInfoAdapter.toJson(writer, value_.orderInfo)
        writer.name("productType")
        nullableIntAdapter.toJson(writer, value_.productType)
        writer.name("appReport")
        nullableAppReportAdapter.toJson(writer, value_.appReport)
        writer.name("company")
        nullableStringAdapter.toJson(writer, value_.company)
        writer.endObject()
    }
}
