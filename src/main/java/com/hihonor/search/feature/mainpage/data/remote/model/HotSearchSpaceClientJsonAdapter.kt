/*
 * Converts HotSearchSpaceClient objects to and from JSON objects with Moshi, mapping each of 21
 * JSON names to the property of the same name. The per-type adapters are obtained from the Moshi
 * instance once, at construction, and are shared by both directions. fromJson first collects every
 * recognised value into locals and then builds the object. It uses the two-string constructor when
 * searchCode and searchName both appeared, or a cached default-arguments constructor otherwise,
 * and then copies the remaining values onto mutable properties. toJson writes the same names back
 * in the order listed in options.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A [JsonAdapter] for [HotSearchSpaceClient].
 */
class HotSearchSpaceClientJsonAdapter(moshi: Moshi) : JsonAdapter<HotSearchSpaceClient>() {
    /** Options for [JsonReader]. */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "searchCode",
        "searchName",
        "pkgName",
        "supportDownload",
        "exposureStatus",
        "exposureStatusFloor",
        "hotAbStyle",
        "hotPosition",
        "positionInCard",
        "isSingleDisplay",
        "secRecModel",
        "cpFlag",
        "userType",
        "algoSceneId",
        "displayStyle",
        "scrollIndex",
        "scrollOffset",
        "tpId",
        "requestType",
        "isHonorMarket",
        "supportAutoDownLoad"
    )

    /** Moshi adapter for the non-null string fields. */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "searchCode"
    )

    /** Moshi adapter for the boolean fields. */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "supportDownload"
    )

    /** Moshi adapter for the nullable string fields. */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "hotAbStyle"
    )

    /** Moshi adapter for the int fields. */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "hotPosition"
    )

    /** Moshi adapter for [HotSearchSpaceClient.secRecModel]. */
    private val nullableSecondRecModuleAdapter: JsonAdapter<SecondRecModule?> =
        moshi.adapter(
            SecondRecModule::class.java,
            emptySet(),
            "secRecModel"
        )

    /** Moshi adapter for the nullable int fields. */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "userType"
    )

    /** Cached default-arguments constructor of [HotSearchSpaceClient]. */
    @Volatile
    private var constructorRef: Constructor<HotSearchSpaceClient>? = null

    /**
     * Reads one JSON object, which the reader must be positioned at, and consumes it through its
     * closing brace. Non-null properties are held in nullable locals so that null means the name
     * was not seen. Nullable properties need a separate presence flag, because null is a
     * legitimate value for them.
     */
    override fun fromJson(reader: JsonReader): HotSearchSpaceClient? {
        reader.beginObject()
        var searchCode: String? = null
        var hotAbStyleIsPresent = false
        var secRecModelIsPresent = false
        var cpFlagIsPresent = false
        var userTypeIsPresent = false
        var algoSceneIdIsPresent = false
        var displayStyleIsPresent = false
        var scrollIndexIsPresent = false
        var scrollOffsetIsPresent = false
        var tpIdIsPresent = false
        var requestTypeIsPresent = false
        // Tracks the two constructor parameters. It starts at -1, with all bits set, and each
        // parameter's bit is cleared when that parameter is read. A bit still set later tells the
        // default-arguments constructor to use that parameter's default.
        var mask0 = -1

        var searchName: String? = null
        var pkgName: String? = null
        var supportDownload: Boolean? = null
        var exposureStatus: Boolean? = null
        var exposureStatusFloor: Boolean? = null
        var hotAbStyle: String? = null
        var hotPosition: Int? = null
        var positionInCard: Int? = null
        var isSingleDisplay: Boolean? = null
        var secRecModel: SecondRecModule? = null
        var cpFlag: String? = null
        var userType: Int? = null
        var algoSceneId: String? = null
        var displayStyle: String? = null
        var scrollIndex: Int? = null
        var scrollOffset: Int? = null
        var tpId: String? = null
        var requestType: String? = null
        var isHonorMarket: Boolean? = null
        var supportAutoDownLoad: Boolean? = null
        while (reader.hasNext()) {
            // selectName returns the index of the matching name in options, or -1 when the name is
            // not among them. A repeated name simply overwrites the earlier local value.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a non-null property is not stored. Instead the exception
                    // built by Util.unexpectedNull, naming the property and the reader's position,
                    // is thrown.
                    searchCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("searchCode", "searchCode", reader)
                    // Clear bit 0 to mark searchCode as present.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    searchName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("searchName", "searchName", reader)
                    // Clear bit 1 to mark searchName as present.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                // pkgName and the non-null fields after it are not constructor parameters, so they
                // need no mask bit. A null local afterwards just means the name was absent.
                2 -> pkgName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pkgName", "pkgName", reader)
                3 -> supportDownload = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "supportDownload",
                    "supportDownload",
                    reader
                )

                4 -> exposureStatus = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "exposureStatus",
                    "exposureStatus",
                    reader
                )

                5 -> exposureStatusFloor = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "exposureStatusFloor",
                    "exposureStatusFloor",
                    reader
                )

                6 -> {
                    // The flag, not the value, records presence. An explicit JSON null here later
                    // overwrites the property with null, while an absent name leaves the
                    // constructed value untouched.
                    hotAbStyle = nullableStringAdapter.fromJson(reader)
                    hotAbStyleIsPresent = true
                }

                7 -> hotPosition = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "hotPosition",
                    "hotPosition",
                    reader
                )

                8 -> positionInCard = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "positionInCard",
                    "positionInCard",
                    reader
                )

                9 -> isSingleDisplay = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isSingleDisplay",
                    "isSingleDisplay",
                    reader
                )

                10 -> {
                    secRecModel = nullableSecondRecModuleAdapter.fromJson(reader)
                    secRecModelIsPresent = true
                }

                11 -> {
                    cpFlag = nullableStringAdapter.fromJson(reader)
                    cpFlagIsPresent = true
                }

                12 -> {
                    // As with hotAbStyle, presence is tracked separately so that an explicit null
                    // in the JSON can clear userType.
                    userType = nullableIntAdapter.fromJson(reader)
                    userTypeIsPresent = true
                }

                13 -> {
                    algoSceneId = nullableStringAdapter.fromJson(reader)
                    algoSceneIdIsPresent = true
                }
                14 -> {
                    displayStyle = nullableStringAdapter.fromJson(reader)
                    displayStyleIsPresent = true
                }
                15 -> {
                    scrollIndex = nullableIntAdapter.fromJson(reader)
                    scrollIndexIsPresent = true
                }
                16 -> {
                    scrollOffset = nullableIntAdapter.fromJson(reader)
                    scrollOffsetIsPresent = true
                }
                17 -> {
                    tpId = nullableStringAdapter.fromJson(reader)
                    tpIdIsPresent = true
                }
                18 -> {
                    requestType = nullableStringAdapter.fromJson(reader)
                    requestTypeIsPresent = true
                }
                19 -> isHonorMarket = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isHonorMarket",
                    "isHonorMarket",
                    reader
                )
                20 -> supportAutoDownLoad = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "supportAutoDownLoad",
                    "supportAutoDownLoad",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName is needed before skipValue because an unmatched name is left
                    // pending in the reader. skipValue then discards the value whatever its type,
                    // including nested objects and arrays.
                    reader.skipValue()
                }

                else -> Unit
            }
        }
        // Values are applied to the result only after the whole object has been read, so an
        // exception part-way through leaves no partly filled instance behind.
        reader.endObject()

        val result: HotSearchSpaceClient
        // -1 is 0xFFFFFFFF, and clearing bit 0 (searchCode) and bit 1 (searchName) gives
        // 0xFFFFFFFC, which is -4. Only an object holding both names takes this branch. For
        // example, only searchCode present leaves -2, and only searchName present leaves -3.
        if (mask0 == -4) {
            // Both constructor parameters were read; call the constructor directly.
            result = HotSearchSpaceClient(searchCode as String, searchName as String)
        } else {
            // Some constructor parameters are missing; use the default-arguments constructor.
            val localConstructor: Constructor<HotSearchSpaceClient> = this.constructorRef ?: HotSearchSpaceClient::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The mask is passed through unchanged. In Kotlin's default-arguments constructor each
            // set bit makes that parameter take its declared default, so with mask -2 the null
            // passed for searchName is ignored. The trailing null fills the marker parameter. The
            // constructor is looked up by reflection on the first such call and then reused from
            // constructorRef.
            result = localConstructor.newInstance(
                searchCode,
                searchName,
                mask0,
                null
            )
        }
        // A non-null property keeps the value set during construction when its name was absent,
        // because a null local falls back to the property's current value.
        result.pkgName = pkgName ?: result.pkgName
        result.supportDownload = supportDownload ?: result.supportDownload
        result.exposureStatus = exposureStatus ?: result.exposureStatus
        result.exposureStatusFloor = exposureStatusFloor ?: result.exposureStatusFloor
        // Nullable properties are assigned only when their name appeared, even if the value read
        // was null. This keeps absent and explicit null distinct.
        if (hotAbStyleIsPresent) {
            result.hotAbStyle = hotAbStyle
        }
        result.hotPosition = hotPosition ?: result.hotPosition
        result.positionInCard = positionInCard ?: result.positionInCard
        result.isSingleDisplay = isSingleDisplay ?: result.isSingleDisplay
        if (secRecModelIsPresent) {
            result.secRecModel = secRecModel
        }
        if (cpFlagIsPresent) {
            result.cpFlag = cpFlag
        }
        if (userTypeIsPresent) {
            result.userType = userType
        }
        if (algoSceneIdIsPresent) {
            result.algoSceneId = algoSceneId
        }
        if (displayStyleIsPresent) {
            result.displayStyle = displayStyle
        }
        if (scrollIndexIsPresent) {
            result.scrollIndex = scrollIndex
        }
        if (scrollOffsetIsPresent) {
            result.scrollOffset = scrollOffset
        }
        if (tpIdIsPresent) {
           result.tpId = tpId
        }
        if (requestTypeIsPresent) {
            result.requestType = requestType
        }
        // These two booleans follow the same keep-if-absent rule as the other non-null properties
        // above.
        result.isHonorMarket = isHonorMarket ?: result.isHonorMarket
        result.supportAutoDownLoad = supportAutoDownLoad ?: result.supportAutoDownLoad
        // The result is never null here; the nullable return type only follows the JsonAdapter
        // signature.
        return result
    }

    /**
     * Writes every property, one name per value. Nullable properties are handed to their nullable
     * adapters rather than being skipped here.
     */
    override fun toJson(writer: JsonWriter, value_: HotSearchSpaceClient?) {
        // Nullability of the whole object is not handled in this method; it accepts only a
        // non-null value.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in the same order as options, so reading the output back through
        // fromJson visits branches 0 to 20 in turn.
        writer.beginObject()
        writer.name("searchCode")
        stringAdapter.toJson(writer, value_.searchCode)
        writer.name("searchName")
        stringAdapter.toJson(writer, value_.searchName)
        writer.name("pkgName")
        stringAdapter.toJson(writer, value_.pkgName)
        writer.name("supportDownload")
        booleanAdapter.toJson(writer, value_.supportDownload)
        writer.name("exposureStatus")
        booleanAdapter.toJson(writer, value_.exposureStatus)
        writer.name("exposureStatusFloor")
        booleanAdapter.toJson(writer, value_.exposureStatusFloor)
        writer.name("hotAbStyle")
        nullableStringAdapter.toJson(writer, value_.hotAbStyle)
        writer.name("hotPosition")
        intAdapter.toJson(writer, value_.hotPosition)
        writer.name("positionInCard")
        intAdapter.toJson(writer, value_.positionInCard)
        writer.name("isSingleDisplay")
        booleanAdapter.toJson(writer, value_.isSingleDisplay)
        writer.name("secRecModel")
        nullableSecondRecModuleAdapter.toJson(writer, value_.secRecModel)
        writer.name("cpFlag")
        nullableStringAdapter.toJson(writer, value_.cpFlag)
        writer.name("userType")
        nullableIntAdapter.toJson(writer, value_.userType)
        writer.name("algoSceneId")
        nullableStringAdapter.toJson(writer, value_.algoSceneId)
        writer.name("displayStyle")
        nullableStringAdapter.toJson(writer, value_.displayStyle)
        writer.name("scrollIndex")
        nullableIntAdapter.toJson(writer, value_.scrollIndex)
        writer.name("scrollOffset")
        nullableIntAdapter.toJson(writer, value_.scrollOffset)
        writer.name("tpId")
        nullableStringAdapter.toJson(writer, value_.tpId)
        writer.name("requestType")
        nullableStringAdapter.toJson(writer, value_.requestType)
        writer.name("isHonorMarket")
        booleanAdapter.toJson(writer, value_.isHonorMarket)
        writer.name("supportAutoDownLoad")
        booleanAdapter.toJson(writer, value_.supportAutoDownLoad)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type; it plays no part in reading or writing.
     */
    override fun toString(): String = "GeneratedJsonAdapter(HotSearchSpaceClient)"
}
