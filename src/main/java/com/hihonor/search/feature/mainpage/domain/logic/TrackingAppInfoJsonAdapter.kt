/*
 * Converts between JSON objects and TrackingAppInfo using Moshi. One field adapter per value type
 * is resolved at construction and shared by all calls. fromJson matches each name against options,
 * passes the value to the matching adapter, and records in a bit mask which keys appeared. It
 * calls the data-class constructor directly when every key appeared, and otherwise uses a cached
 * reflective constructor that fills in the declared defaults. The options list, the when branches,
 * the mask bits, the constructor parameter list and toJson's write order all share one property
 * order and must change together.
 */
package com.hihonor.search.feature.mainpage.domain.logic

import com.hihonor.search.appinstaller.entity.AdAppReport
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The nested adapters are looked up while this object is constructed, so the Moshi instance must
 * already be able to supply adapters for TrackingURLSimple and AdAppReport at that point.
 */
class TrackingAppInfoJsonAdapter(moshi: Moshi) : JsonAdapter<TrackingAppInfo>() {
    /**
     * selectName returns the index of the matched name in this list, or -1 for any other name.
     * Index n is handled by branch n of fromJson and owns mask bit n. For example, "verCode" is
     * index 2 and clears bit 2 with 0xfffffffb.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "pName",
        "verCode",
        "adRecommend",
        "trackingURL",
        "reqId",
        "adAppReport",
        "hotAbStyle",
        "promotionPurpose",
        "riskDevice",
        "appCategory",
        "linkType",
        "changeIndex",
        "secPackageName",
        "dataFrom",
        "orderTrackVerSion",
        "cpName",
        "cpId",
        "title",
        "cpSrcType",
        "isInstalled",
        "userType",
        "bidid",
        "cardType",
        "potion",
        "itemPos",
        "introPic",
        "tpId",
        "isHonorMarket",
        "cardSource",
        "moduleName",
        "gameType"
    )

    /**
     * This is the same String lookup as stringAdapter. The non-null guarantee for id and pName
     * comes from the explicit null checks in fromJson, not from this adapter. The last argument is
     * the field name Moshi puts in its error messages.
     */
    private val nonNullStringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "id"
        )

    /**
     * Uses the boxed Integer class so a JSON null can be read as a null Int. Shared by all eight
     * Int? properties: verCode, promotionPurpose, appCategory, linkType, changeIndex,
     * orderTrackVerSion, userType and gameType.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(
            Int::class.javaObjectType,
            emptySet(),
            "verCode"
        )

    /**
     * Boxed Boolean for the same reason; shared by adRecommend and isHonorMarket.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(
            Boolean::class.javaObjectType,
            emptySet(),
            "adRecommend"
        )

    /**
     * The whole nested trackingURL object is handed to whatever adapter Moshi supplies for
     * TrackingURLSimple.
     */
    private val trackingUrlAdapter: JsonAdapter<TrackingURLSimple?> =
        moshi.adapter<TrackingURLSimple?>(
            TrackingURLSimple::class.java,
            emptySet(),
            "trackingURL"
        )

    /**
     * Shared by every nullable String property. A JSON null is stored as null here, unlike in the
     * id and pName branches.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "reqId"
        )

    private val adAppReportAdapter: JsonAdapter<AdAppReport?> =
        moshi.adapter<AdAppReport?>(
            AdAppReport::class.java,
            emptySet(),
            "adAppReport"
        )

    @Volatile
    private var cachedConstructor: Constructor<TrackingAppInfo>? = null

    /**
     * Reads one JSON object. An absent key leaves its local null and its mask bit set. An explicit
     * JSON null clears the bit, so for id and pName it throws instead of falling back to the
     * default. A repeated key overwrites the earlier value. Example: {"id":"a","pName":null} fails
     * at pName, while {"id":"a"} succeeds with pName = "".
     */
    override fun fromJson(reader: JsonReader): TrackingAppInfo? {
        // Inside run the receiver is the reader. Bare calls such as hasNext and selectName
        // therefore go to it, and the this passed to Util.unexpectedNull is the reader, which
        // supplies its path. The adapter's own field must be reached as
        // this@TrackingAppInfoJsonAdapter. The value of the if/else at the end is what fromJson
        // returns.
        return reader.run {
            beginObject()
            // Each local stays null when its key is absent. Only the mask tells a missing key
            // apart from an explicit null.
            var appId: String? = null
            var packageName: String? = null
            var verCode: Int? = null
            var adRecommend: Boolean? = null
            var trackingUrl: TrackingURLSimple? = null
            var reqId: String? = null
            var adAppReport: AdAppReport? = null
            var hotAbStyle: String? = null
            var promotionPurpose: Int? = null
            var riskDevice: String? = null
            var appCategory: Int? = null
            var linkType: Int? = null
            var changeIndex: Int? = null
            var secPackageName: String? = null
            var dataFrom: String? = null
            var orderTrackVerSion: Int? = null
            var cpName: String? = null
            var cpId: String? = null
            var title: String? = null
            var cpSrcType: String? = null
            var isInstalled: String? = null
            var userType: Int? = null
            var bidid: String? = null
            var cardType: String? = null
            var potion: String? = null
            var itemPos: String? = null
            var introPic: String? = null
            var tpId: String? = null
            var isHonorMarket: Boolean? = null
            var cardSource: String? = null
            var moduleName: String? = null
            var gameType: Int? = null
            // One bit per property, in the same order as options: bit 0 is id and bit 31 is
            // gameType. Each branch clears its bit once the name is read, even if the value is
            // null. So a set bit means the key never appeared, and that argument takes its
            // declared default. For example, a payload with only "id" and "pName" ends with mask
            // 0xfffffffc.
            var mask = 0xffffffff.toInt()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        appId = nonNullStringAdapter.fromJson(reader)
                        // A present but null id fails here with a JsonDataException naming the
                        // field and the reader path.
                        if (appId == null) {
                            throw Util.unexpectedNull("id", "id", this)
                        }

                        mask = mask and 0xfffffffe.toInt()
                    }

                    1 -> {
                        packageName = nonNullStringAdapter.fromJson(reader)
                        // Same rule for pName.
                        if (packageName == null) {
                            throw Util.unexpectedNull("pName", "pName", this)
                        }

                        mask = mask and 0xfffffffd.toInt()
                    }

                    2 -> {
                        // Nullable properties have no null check. A JSON null is stored as null
                        // and still clears bit 2, which gives the same value as the declared
                        // default.
                        verCode = integerAdapter.fromJson(reader)
                        mask = mask and 0xfffffffb.toInt()
                    }

                    3 -> {
                        adRecommend = booleanAdapter.fromJson(reader)
                        mask = mask and 0xfffffff7.toInt()
                    }

                    4 -> {
                        trackingUrl = trackingUrlAdapter.fromJson(reader)
                        mask = mask and 0xffffffef.toInt()
                    }

                    5 -> {
                        reqId = stringAdapter.fromJson(reader)
                        mask = mask and 0xffffffdf.toInt()
                    }

                    6 -> {
                        adAppReport = adAppReportAdapter.fromJson(reader)
                        mask = mask and 0xffffffbf.toInt()
                    }

                    7 -> {
                        hotAbStyle = stringAdapter.fromJson(reader)
                        mask = mask and 0xffffff7f.toInt()
                    }

                    8 -> {
                        promotionPurpose = integerAdapter.fromJson(reader)
                        mask = mask and 0xfffffeff.toInt()
                    }

                    9 -> {
                        riskDevice = stringAdapter.fromJson(reader)
                        mask = mask and 0xfffffdff.toInt()
                    }

                    10 -> {
                        appCategory = integerAdapter.fromJson(reader)
                        mask = mask and 0xfffffbff.toInt()
                    }

                    11 -> {
                        linkType = integerAdapter.fromJson(reader)
                        mask = mask and 0xfffff7ff.toInt()
                    }

                    12 -> {
                        changeIndex = integerAdapter.fromJson(reader)
                        mask = mask and 0xffffefff.toInt()
                    }

                    13 -> {
                        secPackageName = stringAdapter.fromJson(reader)
                        mask = mask and 0xffffdfff.toInt()
                    }

                    14 -> {
                        dataFrom = stringAdapter.fromJson(reader)
                        mask = mask and 0xffffbfff.toInt()
                    }

                    15 -> {
                        orderTrackVerSion = integerAdapter.fromJson(reader)
                        mask = mask and 0xffff7fff.toInt()
                    }

                    16 -> {
                        cpName = stringAdapter.fromJson(reader)
                        mask = mask and 0xfffeffff.toInt()
                    }

                    17 -> {
                        cpId = stringAdapter.fromJson(reader)
                        mask = mask and 0xfffdffff.toInt()
                    }

                    18 -> {
                        title = stringAdapter.fromJson(reader)
                        mask = mask and 0xfffbffff.toInt()
                    }

                    19 -> {
                        cpSrcType = stringAdapter.fromJson(reader)
                        mask = mask and 0xfff7ffff.toInt()
                    }

                    20 -> {
                        isInstalled = stringAdapter.fromJson(reader)
                        mask = mask and 0xffefffff.toInt()
                    }

                    21 -> {
                        userType = integerAdapter.fromJson(reader)
                        mask = mask and 0xffdfffff.toInt()
                    }

                    22 -> {
                        bidid = stringAdapter.fromJson(reader)
                        mask = mask and 0xffbfffff.toInt()
                    }

                    23 -> {
                        cardType = stringAdapter.fromJson(reader)
                        mask = mask and 0xff7fffff.toInt()
                    }

                    24 -> {
                        potion = stringAdapter.fromJson(reader)
                        mask = mask and 0xfeffffff.toInt()
                    }

                    25 -> {
                        itemPos = stringAdapter.fromJson(reader)
                        mask = mask and 0xfdffffff.toInt()
                    }

                    26 -> {
                        introPic = stringAdapter.fromJson(reader)
                        mask = mask and 0xfbffffff.toInt()
                    }

                    27 -> {
                        tpId = stringAdapter.fromJson(reader)
                        mask = mask and 0xf7ffffff.toInt()
                    }

                    28 -> {
                        isHonorMarket = booleanAdapter.fromJson(reader)
                        mask = mask and 0xefffffff.toInt()
                    }

                    29 -> {
                        cardSource = stringAdapter.fromJson(reader)
                        mask = mask and 0xdfffffff.toInt()
                    }

                    30 -> {
                        moduleName = stringAdapter.fromJson(reader)
                        mask = mask and 0xbfffffff.toInt()
                    }

                    31 -> {
                        gameType = integerAdapter.fromJson(reader)
                        // gameType owns the sign bit, so its literal already fits in a signed Int
                        // without toInt(). Once this bit is cleared, the mask can reach 0 only if
                        // all 32 keys were seen.
                        mask = mask and 0x7fffffff
                    }

                    -1 -> {
                        // selectName does not consume a name it cannot match, so the name and then
                        // its value are both skipped. Unknown keys are ignored and leave the mask
                        // unchanged.
                        skipName()
                        skipValue()
                    }
                }
            }

            // Consumes the closing brace, which leaves the reader positioned after this object for
            // the caller.
            endObject()
            // All 32 properties present: no bit remains set
            if (mask == 0x0) {
                // Fast path with no reflection. The casts of appId and packageName cannot fail: a
                // mask of 0 means bits 0 and 1 were cleared, and those branches throw before
                // clearing their bit when the value is null.
                TrackingAppInfo(
                    id = appId as String,
                    pName = packageName as String,
                    verCode = verCode,
                    adRecommend = adRecommend,
                    trackingURL = trackingUrl,
                    reqId = reqId,
                    adAppReport = adAppReport,
                    hotAbStyle = hotAbStyle,
                    promotionPurpose = promotionPurpose,
                    riskDevice = riskDevice,
                    appCategory = appCategory,
                    linkType = linkType,
                    changeIndex = changeIndex,
                    secPackageName = secPackageName,
                    dataFrom = dataFrom,
                    orderTrackVerSion = orderTrackVerSion,
                    cpName = cpName,
                    cpId = cpId,
                    title = title,
                    cpSrcType = cpSrcType,
                    isInstalled = isInstalled,
                    userType = userType,
                    bidid = bidid,
                    cardType = cardType,
                    potion = potion,
                    itemPos = itemPos,
                    introPic = introPic,
                    tpId = tpId,
                    isHonorMarket = isHonorMarket,
                    cardSource = cardSource,
                    moduleName = moduleName,
                    gameType = gameType
                )
            } else {
                // Any key was missing, so the reflective constructor is used. It takes the 32
                // properties, then the int mask, then the default-constructor marker. Its set mask
                // bits tell it which arguments to replace with the defaults declared in
                // TrackingAppInfo. The parameter types must match the property order and types
                // exactly, or getDeclaredConstructor fails at runtime.
                @Suppress("UNCHECKED_CAST")
                val localConstructor: Constructor<TrackingAppInfo> = this@TrackingAppInfoJsonAdapter.cachedConstructor ?: TrackingAppInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    TrackingURLSimple::class.java,
                    String::class.java,
                    AdAppReport::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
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
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { cachedConstructor = it }

                // Arguments follow the parameter types above. Missing locals are passed as null,
                // and for any argument whose mask bit is set the synthetic constructor uses the
                // declared default instead. So {"id":"a"} yields pName = "" and null for every
                // nullable property. The final null fills the marker parameter.
                localConstructor.newInstance(
                    appId,
                    packageName,
                    verCode,
                    adRecommend,
                    trackingUrl,
                    reqId,
                    adAppReport,
                    hotAbStyle,
                    promotionPurpose,
                    riskDevice,
                    appCategory,
                    linkType,
                    changeIndex,
                    secPackageName,
                    dataFrom,
                    orderTrackVerSion,
                    cpName,
                    cpId,
                    title,
                    cpSrcType,
                    isInstalled,
                    userType,
                    bidid,
                    cardType,
                    potion,
                    itemPos,
                    introPic,
                    tpId,
                    isHonorMarket,
                    cardSource,
                    moduleName,
                    gameType,
                    mask,
                    null
                )
            }
        }
    }

    /**
     * Writing a null value throws here instead of producing JSON null; wrapping the adapter with
     * nullSafe() adds that handling.
     */
    override fun toJson(writer: JsonWriter, value: TrackingAppInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.run {
            beginObject()
            // All 32 properties are written in options order, including null ones. Whether a null
            // is written or its key is dropped depends on the writer's serializeNulls setting, so
            // a later fromJson may see missing keys and take their defaults.
            name("id")
            nonNullStringAdapter.toJson(this, value.id)
            name("pName")
            nonNullStringAdapter.toJson(this, value.pName)
            name("verCode")
            integerAdapter.toJson(this, value.verCode)
            name("adRecommend")
            booleanAdapter.toJson(this, value.adRecommend)
            name("trackingURL")
            trackingUrlAdapter.toJson(this, value.trackingURL)
            name("reqId")
            stringAdapter.toJson(this, value.reqId)
            name("adAppReport")
            adAppReportAdapter.toJson(this, value.adAppReport)
            name("hotAbStyle")
            stringAdapter.toJson(this, value.hotAbStyle)
            name("promotionPurpose")
            integerAdapter.toJson(this, value.promotionPurpose)
            name("riskDevice")
            stringAdapter.toJson(this, value.riskDevice)
            name("appCategory")
            integerAdapter.toJson(this, value.appCategory)
            name("linkType")
            integerAdapter.toJson(this, value.linkType)
            name("changeIndex")
            integerAdapter.toJson(this, value.changeIndex)
            name("secPackageName")
            stringAdapter.toJson(this, value.secPackageName)
            name("dataFrom")
            stringAdapter.toJson(this, value.dataFrom)
            name("orderTrackVerSion")
            integerAdapter.toJson(this, value.orderTrackVerSion)
            name("cpName")
            stringAdapter.toJson(this, value.cpName)
            name("cpId")
            stringAdapter.toJson(this, value.cpId)
            name("title")
            stringAdapter.toJson(this, value.title)
            name("cpSrcType")
            stringAdapter.toJson(this, value.cpSrcType)
            name("isInstalled")
            stringAdapter.toJson(this, value.isInstalled)
            name("userType")
            integerAdapter.toJson(this, value.userType)
            name("bidid")
            stringAdapter.toJson(this, value.bidid)
            name("cardType")
            stringAdapter.toJson(this, value.cardType)
            name("potion")
            stringAdapter.toJson(this, value.potion)
            name("itemPos")
            stringAdapter.toJson(this, value.itemPos)
            name("introPic")
            stringAdapter.toJson(this, value.introPic)
            name("tpId")
            stringAdapter.toJson(this, value.tpId)
            name("isHonorMarket")
            booleanAdapter.toJson(this, value.isHonorMarket)
            name("cardSource")
            stringAdapter.toJson(this, value.cardSource)
            name("moduleName")
            stringAdapter.toJson(this, value.moduleName)
            name("gameType")
            integerAdapter.toJson(this, value.gameType)
            endObject()
        }
    }

    /**
     * The capacity of 37 is the exact result length: 21 for "GeneratedJsonAdapter(", 15 for
     * "TrackingAppInfo" and 1 for ")".
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("TrackingAppInfo").append(')')
    }
}
