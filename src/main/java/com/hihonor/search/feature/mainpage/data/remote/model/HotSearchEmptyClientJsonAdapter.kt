/*
 * Converts between JSON objects and HotSearchEmptyClient using Moshi, reading and writing
 * twenty-two named keys. Reading goes key by key through the options table into local variables,
 * then builds the object in two stages. First, only searchCode, searchName and reqId are passed to
 * a constructor; their presence is tracked in a bit mask that chooses between the plain
 * constructor and a reflective defaults-aware one. Second, every other property is assigned on the
 * new instance inside apply. Writing emits every key in a fixed order through the shared type
 * adapters.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HotSearchEmptyClientJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HotSearchEmptyClient>() {
    /**
     * The position of each name in this list is the index that selectName returns, so the when
     * branches in fromJson depend on this exact order; inserting a name in the middle would shift
     * every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("searchCode", "searchName",
        "reqId", "pkgName", "supportDownload", "exposureStatus", "exposureStatusFloor",
        "hotAbStyle", "hotPosition", "positionInCard", "isSingleDisplay", "secRecModel",
        "cpFlag", "userType", "algoSceneId", "displayStyle", "scrollIndex", "scrollOffset",
        "tpId", "requestType", "isHonorMarket", "supportAutoDownLoad")

    /**
     * One adapter is shared by all four non-null string keys; the other typed adapters below are
     * likewise shared by every key of their type.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "searchCode")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "supportDownload")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "hotAbStyle")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "hotPosition")

    private val nullableSecondRecModuleAdapter: JsonAdapter<SecondRecModule?> =
        moshi.adapter(SecondRecModule::class.java, emptySet(), "secRecModel")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "userType")

    /**
     * Caches the reflectively looked-up defaults constructor across calls; two threads racing on
     * the first lookup may both resolve it, and either result is usable.
     */
    @Volatile
    private var constructorRef: Constructor<HotSearchEmptyClient>? = null

    override fun fromJson(reader: JsonReader): HotSearchEmptyClient {
        reader.beginObject()
        // A null local means the key was not seen; for nullable properties a separate Set flag is
        // needed, because JSON null and an absent key would otherwise look the same.
        var searchCode: String? = null
        var searchName: String? = null
        var reqId: String? = null
        var pkgName: String? = null
        var supportDownload: Boolean? = null
        var exposureStatus: Boolean? = null
        var exposureStatusFloor: Boolean? = null
        var hotAbStyle: String? = null
        var hotAbStyleSet = false
        var hotPosition: Int? = null
        var positionInCard: Int? = null
        var isSingleDisplay: Boolean? = null
        var secRecModel: SecondRecModule? = null
        var secRecModelSet = false
        var cpFlag: String? = null
        var cpFlagSet = false
        var userType: Int? = null
        var userTypeSet = false
        var algoSceneId: String? = null
        var algoSceneIdSet = false
        var displayStyle: String? = null
        var displayStyleSet = false
        var scrollIndex: Int? = null
        var scrollIndexSet = false
        var scrollOffset: Int? = null
        var scrollOffsetSet = false
        var tpId: String? = null
        var tpIdSet = false
        var requestType: String? = null
        var requestTypeSet = false
        var isHonorMarket: Boolean? = null
        var supportAutoDownLoad: Boolean? = null
        // All 32 bits start set; bits 0, 1 and 2 are cleared when searchCode, searchName and reqId
        // are read, and any bit still set marks a constructor parameter that should take its
        // default.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a required string throws a JsonDataException naming the
                    // field and the reader path; a duplicate key simply overwrites the earlier
                    // value and clears the same bit again.
                    searchCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("searchCode", "searchCode", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    searchName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("searchName", "searchName", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    reqId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reqId", "reqId", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // pkgName and the other keys outside the first three leave the mask untouched;
                    // they are applied to the finished object after construction.
                    pkgName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pkgName", "pkgName", reader)
                }
                4 -> {
                    supportDownload = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("supportDownload", "supportDownload", reader)
                }
                5 -> {
                    exposureStatus = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exposureStatus", "exposureStatus", reader)
                }
                6 -> {
                    exposureStatusFloor = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exposureStatusFloor", "exposureStatusFloor", reader)
                }
                7 -> {
                    // An explicit JSON null is kept here and marked as set, so it will overwrite
                    // the property's initial value; an absent key leaves the flag false.
                    hotAbStyle = nullableStringAdapter.fromJson(reader)
                    hotAbStyleSet = true
                }
                8 -> {
                    hotPosition = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hotPosition", "hotPosition", reader)
                }
                9 -> {
                    positionInCard = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("positionInCard", "positionInCard", reader)
                }
                10 -> {
                    isSingleDisplay = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSingleDisplay", "isSingleDisplay", reader)
                }
                11 -> {
                    secRecModel = nullableSecondRecModuleAdapter.fromJson(reader)
                    secRecModelSet = true
                }
                12 -> {
                    cpFlag = nullableStringAdapter.fromJson(reader)
                    cpFlagSet = true
                }
                13 -> {
                    userType = nullableIntAdapter.fromJson(reader)
                    userTypeSet = true
                }
                14 -> {
                    algoSceneId = nullableStringAdapter.fromJson(reader)
                    algoSceneIdSet = true
                }
                15 -> {
                    displayStyle = nullableStringAdapter.fromJson(reader)
                    displayStyleSet = true
                }
                16 -> {
                    scrollIndex = nullableIntAdapter.fromJson(reader)
                    scrollIndexSet = true
                }
                17 -> {
                    scrollOffset = nullableIntAdapter.fromJson(reader)
                    scrollOffsetSet = true
                }
                18 -> {
                    tpId = nullableStringAdapter.fromJson(reader)
                    tpIdSet = true
                }
                19 -> {
                    requestType = nullableStringAdapter.fromJson(reader)
                    requestTypeSet = true
                }
                20 -> {
                    isHonorMarket = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isHonorMarket", "isHonorMarket", reader)
                }
                21 -> {
                    supportAutoDownLoad = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("supportAutoDownLoad", "supportAutoDownLoad", reader)
                }
            }
        }
        reader.endObject()

        // Equality with 0xfffffff8 means bits 0 to 2 are all cleared, i.e. all three keys were
        // present with non-null values, so the non-null assertions cannot fail. Example: with only
        // searchCode and reqId present, the mask is -1 with bits 0 and 2 cleared, which is
        // 0xfffffffa; that differs from 0xfffffff8, so the reflective path runs.
        return if (mask0 == 0xfffffff8.toInt()) {
            HotSearchEmptyClient(searchCode!!, searchName!!, reqId!!)
        } else {
            // The synthetic Kotlin constructor takes the three values, then the int mask, then the
            // DefaultConstructorMarker; in the mask a set bit tells it to use the declared default
            // for that parameter.
            val localConstructor = constructorRef ?: run {
                val clazz = HotSearchEmptyClient::class.java
                clazz.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            }
            // Absent values are passed as null here; the set bit for each of them makes the
            // constructor ignore the null and use that parameter's default instead.
            localConstructor.newInstance(searchCode, searchName, reqId, mask0, null)
        }.apply {
            // For non-null properties the parsed local can only be null when the key was absent,
            // so the elvis keeps whatever value the constructor produced.
            this.pkgName = pkgName ?: this.pkgName
            this.supportDownload = supportDownload ?: this.supportDownload
            this.exposureStatus = exposureStatus ?: this.exposureStatus
            this.exposureStatusFloor = exposureStatusFloor ?: this.exposureStatusFloor
            // Nullable properties are only assigned when their key appeared, which lets an
            // explicit null replace the initial value while a missing key preserves it.
            if (hotAbStyleSet) this.hotAbStyle = hotAbStyle
            this.hotPosition = hotPosition ?: this.hotPosition
            this.positionInCard = positionInCard ?: this.positionInCard
            this.isSingleDisplay = isSingleDisplay ?: this.isSingleDisplay
            if (secRecModelSet) this.secRecModel = secRecModel
            if (cpFlagSet) this.cpFlag = cpFlag
            if (userTypeSet) this.userType = userType
            if (algoSceneIdSet) this.algoSceneId = algoSceneId
            if (displayStyleSet) this.displayStyle = displayStyle
            if (scrollIndexSet) this.scrollIndex = scrollIndex
            if (scrollOffsetSet) this.scrollOffset = scrollOffset
            if (tpIdSet) this.tpId = tpId
            if (requestTypeSet) this.requestType = requestType
            this.isHonorMarket = isHonorMarket ?: this.isHonorMarket
            this.supportAutoDownLoad = supportAutoDownLoad ?: this.supportAutoDownLoad
        }
    }

    /**
     * Writes one JSON object containing every property, with the keys in the same order as
     * options.
     */
    override fun toJson(writer: JsonWriter, value: HotSearchEmptyClient?) {
        // A null value is rejected outright; callers that need to write nulls must wrap this
        // adapter with nullSafe.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("searchCode"); stringAdapter.toJson(writer, value.searchCode)
        writer.name("searchName"); stringAdapter.toJson(writer, value.searchName)
        writer.name("reqId"); stringAdapter.toJson(writer, value.reqId)
        writer.name("pkgName"); stringAdapter.toJson(writer, value.pkgName)
        writer.name("supportDownload"); booleanAdapter.toJson(writer, value.supportDownload)
        writer.name("exposureStatus"); booleanAdapter.toJson(writer, value.exposureStatus)
        writer.name("exposureStatusFloor"); booleanAdapter.toJson(writer, value.exposureStatusFloor)
        // Nullable properties go through adapters typed to accept null; whether the writer then
        // emits a null or drops the key depends on the writer's serializeNulls setting.
        writer.name("hotAbStyle"); nullableStringAdapter.toJson(writer, value.hotAbStyle)
        writer.name("hotPosition"); intAdapter.toJson(writer, value.hotPosition)
        writer.name("positionInCard"); intAdapter.toJson(writer, value.positionInCard)
        writer.name("isSingleDisplay"); booleanAdapter.toJson(writer, value.isSingleDisplay)
        writer.name("secRecModel"); nullableSecondRecModuleAdapter.toJson(writer, value.secRecModel)
        writer.name("cpFlag"); nullableStringAdapter.toJson(writer, value.cpFlag)
        writer.name("userType"); nullableIntAdapter.toJson(writer, value.userType)
        writer.name("algoSceneId"); nullableStringAdapter.toJson(writer, value.algoSceneId)
        writer.name("displayStyle"); nullableStringAdapter.toJson(writer, value.displayStyle)
        writer.name("scrollIndex"); nullableIntAdapter.toJson(writer, value.scrollIndex)
        writer.name("scrollOffset"); nullableIntAdapter.toJson(writer, value.scrollOffset)
        writer.name("tpId"); nullableStringAdapter.toJson(writer, value.tpId)
        writer.name("requestType"); nullableStringAdapter.toJson(writer, value.requestType)
        writer.name("isHonorMarket"); booleanAdapter.toJson(writer, value.isHonorMarket)
        writer.name("supportAutoDownLoad"); booleanAdapter.toJson(writer, value.supportAutoDownLoad)
        writer.endObject()
    }

    /**
     * Fixed label that identifies this adapter in logs and error messages.
     */
    override fun toString(): String = "GeneratedJsonAdapter(HotSearchEmptyClient)"
}
