/*
 * Converts between JSON objects and HotSearchAppClient instances using Moshi, reading the 30 keys
 * listed in `options` and writing them back in the same order. In fromJson, the first 13 keys feed
 * the class's primary constructor and are tracked in the `mask0` bitmask. The other 17 keys are
 * assigned as properties after the object is built, with `mask1` recording which nullable ones
 * were present. When any constructor key is missing, the class's defaults constructor is found
 * once by reflection, cached in `constructorRef`, and given `mask0` so absent parameters keep
 * their declared defaults. The per-type adapters are created once and shared by every key of that
 * type.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * FileName: HotSearchAppClientJsonAdapter
 * Description: The adapter for parsing [HotSearchAppClient] by moshi.
 */
public class HotSearchAppClientJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HotSearchAppClient>() {
    /**
     * The position of each name in this list is the index `selectName` returns in fromJson:
     * indexes 0–12 are constructor parameters, whose bits live in `mask0`, and 13–29 are
     * properties set after construction.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "searchCode", "searchName", "packageName", "reqId", "seeMore", "abStyle",
        "appList", "lostAppList", "lostAdList", "adPositionList", "linkType",
        "supportAutoDownLoad", "secRecModel", "pkgName", "supportDownload", "exposureStatus",
        "exposureStatusFloor", "hotAbStyle", "hotPosition", "positionInCard", "isSingleDisplay",
        "cpFlag", "userType", "algoSceneId", "displayStyle", "scrollIndex", "scrollOffset", "tpId",
        "requestType", "isHonorMarket"
    )

    /**
     * Shared by every nullable String key; the name passed here only labels Moshi error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "searchCode"
        )

    private val nullableSeeMoreAdapter: JsonAdapter<SeeMore?> =
        moshi.adapter(
            SeeMore::class.java,
            emptySet(),
            "seeMore"
        )

    /**
     * One adapter serves appList, lostAppList and lostAdList, since all three share the same
     * element type.
     */
    private val mutableListOfHotSearchAppInfoClientAdapter:
            JsonAdapter<MutableList<HotSearchAppInfoClient>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java, HotSearchAppInfoClient::class.java
        ),
        emptySet(), "appList"
    )

    /**
     * The element type is the boxed Integer, because a generic list cannot hold primitive ints.
     */
    private val mutableListOfIntAdapter: JsonAdapter<MutableList<Int>> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, Int::class.javaObjectType),
        emptySet(), "adPositionList"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "linkType"
    )

    /**
     * Non-null Boolean adapter shared by supportAutoDownLoad, supportDownload, exposureStatus,
     * exposureStatusFloor, isSingleDisplay and isHonorMarket.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "supportAutoDownLoad")

    private val nullableSecondRecModuleAdapter: JsonAdapter<SecondRecModule?> =
        moshi.adapter(
            SecondRecModule::class.java, emptySet(), "secRecModel"
        )

    /**
     * Non-null String adapter, used only for pkgName; the nullable keys use
     * `nullableStringAdapter` instead.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "pkgName")

    /**
     * Non-null Int adapter shared by hotPosition and positionInCard; nullable Int keys go through
     * `nullableIntAdapter`.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "hotPosition")

    /**
     * Holds the reflective defaults constructor after its first lookup, and is volatile so other
     * threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<HotSearchAppClient>? = null

    /**
     * Reads one JSON object into local variables, builds the instance through either the direct or
     * the defaults constructor, then copies the post-construction properties; a key that appears
     * twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): HotSearchAppClient? {
        // Starts as false instead of null so that a boxed non-null value reaches the primitive
        // boolean slot of the reflective constructor when the key is absent; bit 11 of `mask0`
        // stays set in that case, so the declared default is used anyway.
        var supportAutoDownLoad: Boolean? = false
        reader.beginObject()
        var searchCode: String? = null
        var searchName: String? = null
        var packageName: String? = null
        var reqId: String? = null
        var seeMore: SeeMore? = null
        var abStyle: String? = null
        var appList: MutableList<HotSearchAppInfoClient>? = null
        var lostAppList: MutableList<HotSearchAppInfoClient>? = null
        var lostAdList: MutableList<HotSearchAppInfoClient>? = null
        var adPositionList: MutableList<Int>? = null
        var linkType: Int? = null
        var secRecModel: SecondRecModule? = null
        var pkgName: String? = null
        var supportDownload: Boolean? = null
        var exposureStatus: Boolean? = null
        var exposureStatusFloor: Boolean? = null
        var hotAbStyle: String? = null
        var hotPosition: Int? = null
        var positionInCard: Int? = null
        var isSingleDisplay: Boolean? = null
        var cpFlag: String? = null
        var userType: Int? = null
        var algoSceneId: String? = null
        var displayStyle: String? = null
        var scrollIndex: Int? = null
        var scrollOffset: Int? = null
        var tpId: String? = null
        var requestType: String? = null
        var isHonorMarket: Boolean? = null
        // `mask0` begins with every bit set and loses bit i when constructor key i is read.
        // `mask1` begins at zero and gains a bit when a nullable property key is read, because for
        // those properties a null local cannot tell "absent" from "explicit null".
        var mask0 = -1
        var mask1 = 0
        while (reader.hasNext()) {
            // `selectName` matches the next key against `options` and returns its index, or -1 for
            // a name not in the list.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, so extra server
                    // fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    searchCode = nullableStringAdapter.fromJson(reader)
                    // Each constructor key clears its own bit, 1 shl i, so a cleared bit means
                    // "supplied by the JSON".
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    searchName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    packageName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    reqId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    seeMore = nullableSeeMoreAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    abStyle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    // An explicit JSON null for a non-null list fails immediately, naming the
                    // property and reader path, rather than falling back to the default.
                    appList = mutableListOfHotSearchAppInfoClientAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("appList", "appList", reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    lostAppList = mutableListOfHotSearchAppInfoClientAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lostAppList", "lostAppList", reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    lostAdList = mutableListOfHotSearchAppInfoClientAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lostAdList", "lostAdList", reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    adPositionList = mutableListOfIntAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "adPositionList", "adPositionList", reader
                        )
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    linkType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    // Only reached when the key is present, so an explicit null throws while an
                    // absent key keeps the constructor default.
                    supportAutoDownLoad = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "supportAutoDownLoad", "supportAutoDownLoad", reader
                        )
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    secRecModel = nullableSecondRecModuleAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    // Non-null property with no mask bit: a null local already means "absent", and
                    // the elvis after construction keeps the existing value.
                    pkgName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pkgName", "pkgName", reader
                    )
                }
                14 -> {
                    supportDownload = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "supportDownload", "supportDownload", reader
                        )
                }
                15 -> {
                    exposureStatus = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "exposureStatus", "exposureStatus", reader
                        )
                }
                16 -> {
                    exposureStatusFloor = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "exposureStatusFloor", "exposureStatusFloor", reader
                        )
                }
                17 -> {
                    hotAbStyle = nullableStringAdapter.fromJson(reader)
                    // Records presence so that an explicit null from the JSON overwrites the
                    // property later, which the elvis pattern used for non-null properties cannot
                    // do.
                    mask1 = mask1 or 1
                }
                // Same non-null pattern as pkgName: explicit null throws, absence leaves the
                // property untouched.
                18 -> hotPosition = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "hotPosition", "hotPosition", reader
                )
                19 -> {
                    positionInCard = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("positionInCard", "positionInCard", reader)
                }
                20 -> {
                    isSingleDisplay = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isSingleDisplay", "isSingleDisplay", reader)
                }
                21 -> {
                    cpFlag = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 or 2
                }
                22 -> {
                    userType = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 or 4
                }
                23 -> {
                    algoSceneId = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 or 8
                }
                24 -> {
                    displayStyle = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 or 16
                }
                25 -> {
                    scrollIndex = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 or 32
                }
                26 -> {
                    scrollOffset = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 or 64
                }
                27 -> {
                    tpId = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 or 128
                }
                28 -> {
                    requestType = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 or 256
                }
                29 -> {
                    // Explicit null throws; when the key is absent the local stays null and the
                    // instance keeps its own isHonorMarket value.
                    isHonorMarket = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isHonorMarket", "isHonorMarket", reader)
                }
                else -> {}
            }
        }
        // Must follow the loop so the reader is positioned after this object for whatever reads
        // next.
        reader.endObject()
        val result: HotSearchAppClient
        // All 13 constructor parameters were present: call the primary constructor directly
        if (mask0 == 0xFFFFE000.toInt()) {
            // Every list local reaching this branch was non-null when read, because its bit is
            // cleared only after the null check, so these casts hold.
            @Suppress("UNCHECKED_CAST")
            result = HotSearchAppClient(
                searchCode = searchCode,
                searchName = searchName,
                packageName = packageName,
                reqId = reqId,
                seeMore = seeMore,
                abStyle = abStyle,
                appList = appList as MutableList<HotSearchAppInfoClient>,
                lostAppList = lostAppList as MutableList<HotSearchAppInfoClient>,
                lostAdList = lostAdList as MutableList<HotSearchAppInfoClient>,
                adPositionList = adPositionList as MutableList<Int>,
                linkType = linkType,
                supportAutoDownLoad = supportAutoDownLoad!!,
                secRecModel = secRecModel
            )
        } else {
            // Use the synthetic defaults constructor so missing parameters take their default values
            @Suppress("UNCHECKED_CAST")
            var constructor = constructorRef
            // The lookup runs at most once per adapter in normal use; a concurrent first call may
            // resolve it twice, and both store the same constructor.
            if (constructor == null) {
                // The signature is the 13 parameters with lists widened to List and
                // supportAutoDownLoad as primitive boolean, followed by a primitive int bitmask
                // and the DefaultConstructorMarker that Kotlin's defaults constructor takes.
                constructor = HotSearchAppClient::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    SeeMore::class.java,
                    String::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaObjectType,
                    Boolean::class.javaPrimitiveType,
                    SecondRecModule::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                // Cached so later objects skip the reflective lookup.
                constructorRef = constructor
            }
            // Example: JSON with only searchCode and appList gives mask0 = -1 and ~1 and ~64 =
            // 0xFFFFFFBE. Bits 1–5 and 7–12 stay set, so those parameters take defaults and the
            // null locals passed for them are ignored; the trailing null fills the marker slot.
            result = constructor.newInstance(
                searchCode,
                searchName,
                packageName,
                reqId,
                seeMore,
                abStyle,
                appList,
                lostAppList,
                lostAdList,
                adPositionList,
                linkType,
                supportAutoDownLoad,
                secRecModel,
                mask0,
                null
            )
        }
        // For non-null properties, a null local means the key was absent, so the value the
        // constructed object already holds is kept.
        result.pkgName = pkgName ?: result.pkgName
        result.supportDownload = supportDownload ?: result.supportDownload
        result.exposureStatus = exposureStatus ?: result.exposureStatus
        result.exposureStatusFloor = exposureStatusFloor ?: result.exposureStatusFloor
        // Assigns even when the decoded value is null, because the bit proves the key was present
        // in the JSON.
        if ((mask1 and 0x1) != 0) {
            result.hotAbStyle = hotAbStyle
        }
        result.hotPosition = hotPosition ?: result.hotPosition
        result.positionInCard = positionInCard ?: result.positionInCard
        result.isSingleDisplay = isSingleDisplay ?: result.isSingleDisplay
        if ((mask1 and 0x2) != 0) {
            result.cpFlag = cpFlag
        }
        if ((mask1 and 0x4) != 0) {
            result.userType = userType
        }
        if ((mask1 and 0x8) != 0) {
            result.algoSceneId = algoSceneId
        }
        if ((mask1 and 0x10) != 0) {
            result.displayStyle = displayStyle
        }
        if ((mask1 and 0x20) != 0) {
            result.scrollIndex = scrollIndex
        }
        if ((mask1 and 0x40) != 0) {
            result.scrollOffset = scrollOffset
        }
        if ((mask1 and 0x80) != 0) {
            result.tpId = tpId
        }
        if ((mask1 and 0x100) != 0) {
            result.requestType = requestType
        }
        // Last property copied; result is fully populated after this line.
        result.isHonorMarket = isHonorMarket ?: result.isHonorMarket
        return result
    }

    /**
     * Writes every property of a non-null instance under the same names `options` reads, so output
     * can be parsed back by fromJson.
     */
    override fun toJson(writer: JsonWriter, value: HotSearchAppClient?) {
        // Null values are rejected here; callers wanting null support wrap this adapter with
        // nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Nullable values are passed to their adapters as null; whether the key then appears in
        // the output depends on the writer's serializeNulls setting.
        writer.name("searchCode")
        nullableStringAdapter.toJson(writer, value.searchCode)
        writer.name("searchName")
        nullableStringAdapter.toJson(writer, value.searchName)
        writer.name("packageName")
        nullableStringAdapter.toJson(writer, value.packageName)
        writer.name("reqId")
        nullableStringAdapter.toJson(writer, value.reqId)
        writer.name("seeMore")
        nullableSeeMoreAdapter.toJson(writer, value.seeMore)
        writer.name("abStyle")
        nullableStringAdapter.toJson(writer, value.abStyle)
        writer.name("appList")
        mutableListOfHotSearchAppInfoClientAdapter.toJson(writer, value.appList)
        writer.name("lostAppList")
        mutableListOfHotSearchAppInfoClientAdapter.toJson(writer, value.lostAppList)
        writer.name("lostAdList")
        mutableListOfHotSearchAppInfoClientAdapter.toJson(writer, value.lostAdList)
        writer.name("adPositionList")
        mutableListOfIntAdapter.toJson(writer, value.adPositionList)
        writer.name("linkType")
        nullableIntAdapter.toJson(writer, value.linkType)
        writer.name("supportAutoDownLoad")
        booleanAdapter.toJson(writer, value.supportAutoDownLoad)
        writer.name("secRecModel")
        nullableSecondRecModuleAdapter.toJson(writer, value.secRecModel)
        writer.name("pkgName")
        // pkgName goes through the non-null String adapter, matching the non-null read path in
        // fromJson.
        stringAdapter.toJson(writer, value.pkgName)
        writer.name("supportDownload")
        booleanAdapter.toJson(writer, value.supportDownload)
        writer.name("exposureStatus")
        booleanAdapter.toJson(writer, value.exposureStatus)
        writer.name("exposureStatusFloor")
        booleanAdapter.toJson(writer, value.exposureStatusFloor)
        writer.name("hotAbStyle")
        nullableStringAdapter.toJson(writer, value.hotAbStyle)
        writer.name("hotPosition")
        intAdapter.toJson(writer, value.hotPosition)
        writer.name("positionInCard")
        intAdapter.toJson(writer, value.positionInCard)
        writer.name("isSingleDisplay")
        booleanAdapter.toJson(writer, value.isSingleDisplay)
        writer.name("cpFlag")
        nullableStringAdapter.toJson(writer, value.cpFlag)
        writer.name("userType")
        nullableIntAdapter.toJson(writer, value.userType)
        writer.name("algoSceneId")
        nullableStringAdapter.toJson(writer, value.algoSceneId)
        writer.name("displayStyle")
        nullableStringAdapter.toJson(writer, value.displayStyle)
        writer.name("scrollIndex")
        nullableIntAdapter.toJson(writer, value.scrollIndex)
        writer.name("scrollOffset")
        nullableIntAdapter.toJson(writer, value.scrollOffset)
        writer.name("tpId")
        nullableStringAdapter.toJson(writer, value.tpId)
        writer.name("requestType")
        nullableStringAdapter.toJson(writer, value.requestType)
        writer.name("isHonorMarket")
        booleanAdapter.toJson(writer, value.isHonorMarket)
        writer.endObject()
    }

    /**
     * Fixed label that identifies this adapter and its target type in logs and debugging output.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(HotSearchAppClient)"
    }
}
