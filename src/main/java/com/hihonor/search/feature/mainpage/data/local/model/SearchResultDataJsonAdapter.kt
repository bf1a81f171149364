/*
 * Converts between a JSON object and SearchResultData using Moshi, with one child adapter per
 * value type taken from the Moshi instance when the adapter is built. fromJson matches each key to
 * an index in options, stores the value in a local and clears that index's bit in a mask. It then
 * calls the Kotlin constructor directly or, through reflection, the defaults constructor, cached
 * in constructorRef, which fills in the missing values. toJson writes the 28 keyed properties back
 * in the same fixed order. The order of names in options, the when branches, the bit positions and
 * the reflective parameter list must all stay aligned.
 */
package com.hihonor.search.feature.mainpage.data.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * Moshi adapter for [SearchResultData].
 */
public class SearchResultDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchResultData>() {
    /**
     * selectName returns a name's position in this list, so that position is the branch number in
     * fromJson. Inserting or reordering a name means renumbering those branches and their bit
     * masks.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "pkgName",
            "itemResults",
            "suggestions",
            "itemAllHeight",
            "itemCollapseHeight",
            "isCollapse",
            "keyword",
            "exposureStatusFloor",
            "exposureStatus",
            "floorPosition",
            "subTpId",
            "aiSoLocalType",
            "type",
            "isCrossTerminalResult",
            "isClientDeviceInfo",
            "sudId",
            "udid",
            "deviceType",
            "terminalType",
            "deviceAliasName",
            "isRefreshService",
            "userId",
            "reqId",
            "aiIntent",
            "aiScene",
            "floorCount",
            "tabFloorPosition",
            "isLocked",
        )

    /**
     * Shared by every optional String property; the "pkgName" argument only labels the lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(), "pkgName"
        )

    /**
     * Built for List<LocalCommonData> through a parameterized type; fromJson rejects a null result
     * for itemResults.
     */
    private val mutableListOfLocalCommonDataAdapter: JsonAdapter<MutableList<LocalCommonData>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, LocalCommonData::class.java
            ),
            emptySet(),
            "itemResults"
        )

    /**
     * Same pattern for suggestions: List<Suggestion>, and a null result is rejected in fromJson.
     */
    private val mutableListOfSuggestionAdapter: JsonAdapter<MutableList<Suggestion>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, Suggestion::class.java
            ),
            emptySet(),
            "suggestions"
        )

    /**
     * Primitive int lookup used for the non-null Int properties; each branch that uses it throws
     * on a null result.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType,
            emptySet(), "itemAllHeight"
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(), "isCollapse"
        )

    /**
     * Same String lookup as nullableStringAdapter; keyword stays non-null only because its branch
     * throws on null.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(), "keyword"
        )

    /**
     * Boxed Integer lookup for type and floorCount, where a JSON null is stored as is.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(java.lang.Integer::class.java, emptySet(), "type")

    /**
     * Boxed Boolean lookup for isCrossTerminalResult and isClientDeviceInfo, which accept null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            java.lang.Boolean::class.java,
            emptySet(), "isCrossTerminalResult"
        )

    /**
     * Caches the reflective defaults constructor after its first lookup. If two threads miss the
     * cache together, both look it up and each stores an equivalent Constructor, so later calls
     * skip getDeclaredConstructor.
     */
    @Volatile
    private var constructorRef: Constructor<SearchResultData>? = null

    /**
     * The capacity 38 matches the result exactly: 21 characters of "GeneratedJsonAdapter(", 16 of
     * "SearchResultData" and 1 for ')'.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("SearchResultData")
        append(')')
    }

    /**
     * Reads one JSON object and returns a new SearchResultData. Keys can appear in any order,
     * unknown keys are ignored, and a JSON null for a non-null property throws through
     * Util.unexpectedNull. Missing keys are left to the class's own defaults, which the mask tells
     * the reflective constructor to apply.
     */
    override fun fromJson(reader: JsonReader): SearchResultData {
        var pkgName: String? = null
        var itemResults: MutableList<LocalCommonData>? = null
        var suggestions: MutableList<Suggestion>? = null
        // Primitive placeholders start at 0 or false; on the reflective path a missing value's set
        // bit makes the constructor use its default instead, so these placeholders never become
        // property values.
        var itemAllHeight: Int = 0
        var itemCollapseHeight: Int = 0
        var isCollapse: Boolean = false
        var keyword: String? = null
        var exposureStatusFloor: Boolean = false
        var exposureStatus: Boolean = false
        var floorPosition: Int = 0
        var subTpId: String? = null
        var aiSoLocalType: Int = 0
        var type: Int? = null
        var isCrossTerminalResult: Boolean? = null
        var isClientDeviceInfo: Boolean? = null
        var sudId: String? = null
        var udid: String? = null
        var deviceType: String? = null
        var terminalType: String? = null
        var deviceAliasName: String? = null
        var isRefreshService: Boolean = false
        var userId: String? = null
        var reqId: String? = null
        var aiIntent: String? = null
        var aiScene: String? = null
        var floorCount: Int? = null
        var tabFloorPosition: Int = 0
        var isLocked: Boolean = false
        // A cleared bit marks a constructor parameter read from JSON; set bits fall back to defaults.
        var mask0 = -1
        // The next token must open an object; otherwise the reader throws before any field is
        // read.
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, its later value overwrites the local, and clearing the same bit
            // again changes nothing.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unknown name and its whole value, including nested arrays or
                    // objects, are consumed so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears bit 0, so null is passed to the
                    // constructor rather than the class default for pkgName.
                    pkgName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xfffffffe).toInt()
                }
                1 -> {
                    itemResults = mutableListOfLocalCommonDataAdapter.fromJson(reader)
                    // A missing key leaves the default in place, but an explicit null for
                    // itemResults is an error.
                    if (itemResults == null) {
                        throw Util.unexpectedNull(
                            "itemResults", "itemResults", reader
                        )
                    }
                    mask0 = mask0 and (0xfffffffd).toInt()
                }
                2 -> {
                    suggestions = mutableListOfSuggestionAdapter.fromJson(reader)
                    if (suggestions == null) {
                        throw Util.unexpectedNull(
                            "suggestions", "suggestions", reader
                        )
                    }
                    mask0 = mask0 and (0xfffffffb).toInt()
                }
                3 -> {
                    // For {"itemAllHeight": 120} this stores 120 and clears bit 3, so the mask
                    // value 0x8 no longer asks for the default.
                    itemAllHeight = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                        "itemAllHeight", "itemAllHeight", reader
                    )
                    mask0 = mask0 and (0xfffffff7).toInt()
                }
                4 -> {
                    itemCollapseHeight = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                        "itemCollapseHeight", "itemCollapseHeight", reader
                    )
                    mask0 = mask0 and (0xffffffef).toInt()
                }
                5 -> {
                    isCollapse = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                        "isCollapse", "isCollapse", reader
                    )
                    mask0 = mask0 and (0xffffffdf).toInt()
                }
                6 -> {
                    keyword = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                        "keyword", "keyword", reader
                    )
                    mask0 = mask0 and (0xffffffbf).toInt()
                }
                7 -> {
                    exposureStatusFloor = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                        "exposureStatusFloor", "exposureStatusFloor", reader
                    )
                    mask0 = mask0 and (0xffffff7f).toInt()
                }
                8 -> {
                    exposureStatus = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                        "exposureStatus", "exposureStatus", reader
                    )
                    mask0 = mask0 and (0xfffffeff).toInt()
                }
                9 -> {
                    floorPosition = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                        "floorPosition", "floorPosition", reader
                    )
                    mask0 = mask0 and (0xfffffdff).toInt()
                }
                10 -> {
                    // Optional strings such as subTpId accept null; the bit is cleared either way.
                    subTpId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xfffffbff).toInt()
                }
                11 -> {
                    aiSoLocalType = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                        "aiSoLocalType", "aiSoLocalType", reader
                    )
                    mask0 = mask0 and (0xfffff7ff).toInt()
                }
                12 -> {
                    type = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0xffffefff).toInt()
                }
                13 -> {
                    isCrossTerminalResult = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (0xffffdfff).toInt()
                }
                14 -> {
                    isClientDeviceInfo = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (0xffffbfff).toInt()
                }
                15 -> {
                    sudId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xffff7fff).toInt()
                }
                16 -> {
                    udid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xfffeffff).toInt()
                }
                17 -> {
                    deviceType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xfffdffff).toInt()
                }
                18 -> {
                    terminalType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xfffbffff).toInt()
                }
                19 -> {
                    deviceAliasName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xfff7ffff).toInt()
                }
                20 -> {
                    isRefreshService = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                        "isRefreshService", "isRefreshService", reader
                    )
                    mask0 = mask0 and (0xffefffff).toInt()
                }
                21 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xffdfffff).toInt()
                }
                22 -> {
                    // reqId clears bit 23, not 22: bit 22 is the constructor slot for
                    // searchResultTips, which has no JSON key, so it stays set. Every later key is
                    // shifted up by one bit in the same way.
                    reqId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xff7fffff).toInt()
                }
                23 -> {
                    aiIntent = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xfeffffff).toInt()
                }
                24 -> {
                    aiScene = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xfdffffff).toInt()
                }
                25 -> {
                    floorCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0xfbffffff).toInt()
                }
                26 -> {
                    tabFloorPosition = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                        "tabFloorPosition", "tabFloorPosition", reader
                    )
                    mask0 = mask0 and (0xf7ffffff).toInt()
                }
                27 -> {
                    isLocked = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                        "isLocked", "isLocked", reader
                    )
                    // isLocked uses bit 28, the highest one cleared; bits 29 to 31 are never
                    // cleared.
                    mask0 = mask0 and (0xefffffff).toInt()
                }
                else -> {
                }
            }
        }
        reader.endObject()

        // Every property except searchResultTips was present, so the regular constructor can be used.
        if (mask0 == 0xe0400000.toInt()) {
            // The expected value 0xe0400000 keeps only bits 29 to 31 and bit 22 set. This call
            // leaves out searchResultTips, so Kotlin's default supplies it. The casts hold because
            // bits 1, 2 and 6 could only be cleared after non-null values were stored.
            return SearchResultData(
                pkgName = pkgName,
                itemResults = itemResults as MutableList<LocalCommonData>,
                suggestions = suggestions as MutableList<Suggestion>,
                itemAllHeight = itemAllHeight,
                itemCollapseHeight = itemCollapseHeight,
                isCollapse = isCollapse,
                keyword = keyword as String,
                exposureStatusFloor = exposureStatusFloor,
                exposureStatus = exposureStatus,
                floorPosition = floorPosition,
                subTpId = subTpId,
                aiSoLocalType = aiSoLocalType,
                type = type,
                isCrossTerminalResult = isCrossTerminalResult,
                isClientDeviceInfo = isClientDeviceInfo,
                sudId = sudId,
                udid = udid,
                deviceType = deviceType,
                terminalType = terminalType,
                deviceAliasName = deviceAliasName,
                isRefreshService = isRefreshService,
                userId = userId,
                reqId = reqId,
                aiIntent = aiIntent,
                aiScene = aiScene,
                floorCount = floorCount,
                tabFloorPosition = tabFloorPosition,
                isLocked = isLocked,
            )
        }
        // Otherwise go through the synthetic defaults constructor, passing the mask of missing values.
        val localConstructor: Constructor<SearchResultData> = constructorRef
            ?: SearchResultData::class.java.getDeclaredConstructor(
            String::class.java,
            MutableList::class.java,
            MutableList::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            String::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaObjectType,
            Boolean::class.javaObjectType,
            Boolean::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            String::class.java,
            SearchResultTips::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also {
            // Stored after the first successful lookup so later calls reuse it.
            constructorRef = it
        }
        // Arguments follow the declared parameter order: null fills the searchResultTips slot,
        // with bit 22 still set so its default is used, then mask0, then null for the marker slot.
        // Example: if only "type" is absent, bit 12 stays set, mask0 is 0xe0401000, and the
        // constructor computes the default for type while using every other passed value.
        return localConstructor.newInstance(
            pkgName,
            itemResults,
            suggestions,
            itemAllHeight,
            itemCollapseHeight,
            isCollapse,
            keyword,
            exposureStatusFloor,
            exposureStatus,
            floorPosition,
            subTpId,
            aiSoLocalType,
            type,
            isCrossTerminalResult,
            isClientDeviceInfo,
            sudId,
            udid,
            deviceType,
            terminalType,
            deviceAliasName,
            isRefreshService,
            userId,
            null,
            reqId,
            aiIntent,
            aiScene,
            floorCount,
            tabFloorPosition,
            isLocked,
            mask0,
            null,
        )
    }

    /**
     * Writes all 28 keyed properties in the order of options; searchResultTips is not written, so
     * reading the output back rebuilds it from its default.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: SearchResultData?,
    ) {
        // The adapter does not write a null SearchResultData itself; callers needing that use
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        // The nullable child adapters write null as a JSON null; whether the name and null then
        // appear in the output depends on the writer's serializeNulls setting.
        writer.name("pkgName")
        nullableStringAdapter.toJson(writer, value_.pkgName)

        writer.name("itemResults")
        mutableListOfLocalCommonDataAdapter.toJson(writer, value_.itemResults)

        writer.name("suggestions")
        mutableListOfSuggestionAdapter.toJson(writer, value_.suggestions)

        writer.name("itemAllHeight")
        intAdapter.toJson(writer, value_.itemAllHeight)

        writer.name("itemCollapseHeight")
        intAdapter.toJson(writer, value_.itemCollapseHeight)

        writer.name("isCollapse")
        booleanAdapter.toJson(writer, value_.isCollapse)

        writer.name("keyword")
        stringAdapter.toJson(writer, value_.keyword)

        writer.name("exposureStatusFloor")
        booleanAdapter.toJson(writer, value_.exposureStatusFloor)

        writer.name("exposureStatus")
        booleanAdapter.toJson(writer, value_.exposureStatus)

        writer.name("floorPosition")
        intAdapter.toJson(writer, value_.floorPosition)

        writer.name("subTpId")
        nullableStringAdapter.toJson(writer, value_.subTpId)

        writer.name("aiSoLocalType")
        intAdapter.toJson(writer, value_.aiSoLocalType)

        writer.name("type")
        nullableIntAdapter.toJson(writer, value_.type)

        writer.name("isCrossTerminalResult")
        nullableBooleanAdapter.toJson(writer, value_.isCrossTerminalResult)

        writer.name("isClientDeviceInfo")
        nullableBooleanAdapter.toJson(writer, value_.isClientDeviceInfo)

        writer.name("sudId")
        nullableStringAdapter.toJson(writer, value_.sudId)

        writer.name("udid")
        nullableStringAdapter.toJson(writer, value_.udid)

        writer.name("deviceType")
        nullableStringAdapter.toJson(writer, value_.deviceType)

        writer.name("terminalType")
        nullableStringAdapter.toJson(writer, value_.terminalType)

        writer.name("deviceAliasName")
        nullableStringAdapter.toJson(writer, value_.deviceAliasName)

        writer.name("isRefreshService")
        booleanAdapter.toJson(writer, value_.isRefreshService)

        writer.name("userId")
        nullableStringAdapter.toJson(writer, value_.userId)

        writer.name("reqId")
        nullableStringAdapter.toJson(writer, value_.reqId)

        writer.name("aiIntent")
        nullableStringAdapter.toJson(writer, value_.aiIntent)

        writer.name("aiScene")
        nullableStringAdapter.toJson(writer, value_.aiScene)

        writer.name("floorCount")
        nullableIntAdapter.toJson(writer, value_.floorCount)

        writer.name("tabFloorPosition")
        intAdapter.toJson(writer, value_.tabFloorPosition)

        writer.name("isLocked")
        booleanAdapter.toJson(writer, value_.isLocked)
        writer.endObject()
    }
}
