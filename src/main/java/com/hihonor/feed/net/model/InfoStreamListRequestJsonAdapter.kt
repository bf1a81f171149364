/*
 * Converts InfoStreamListRequest to and from JSON with Moshi, using nested adapters for each value
 * type, all obtained from the Moshi instance at construction. fromJson reads the object key by key
 * into locals, matching names through the options table. It then builds the request in one of two
 * ways: a direct constructor call when every defaulted property was present, or a cached
 * reflective call to the defaults constructor with a bitmask of the absent ones. sdkInfo and
 * sessionStartMode are assigned after construction, and toJson writes every property in options
 * order.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class InfoStreamListRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<InfoStreamListRequest>() {
    /**
     * selectName returns a key's position in this list, and each branch in fromJson is numbered by
     * that position, so reordering or inserting keys means renumbering the branches and the mask
     * bits they clear; an unknown key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("categoryId", "allowStick",
        "offPersonalRec", "needVideoDetail", "callPosition", "osVersion", "videoCodecType",
        "infoId", "locInfo", "requestTimes", "model", "machineType", "highLevel", "filter",
        "extFeature", "bizStrategies", "experiment", "categoryVersion", "bizStrategiesDigest", "sceneCode",
        "entryStyle","interestTags", "uuidType", "sdkInfo", "sessionStartMode")

    /**
     * Non-null String adapter shared by categoryId, callPosition, osVersion, videoCodecType and
     * sceneCode; a JSON null still reads as null, which fromJson turns into an unexpectedNull
     * error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "categoryId")

    /**
     * Boxed Int adapter, so a JSON null maps to a Kotlin null; shared by every Int? property, from
     * allowStick through uuidType.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "allowStick")

    private val nullableInfoIdJsonAdapter: JsonAdapter<InfoIdJson?> =
        moshi.adapter(InfoIdJson::class.java, emptySet(), "infoId")

    private val nullableLocInfoJsonAdapter: JsonAdapter<LocInfoJson?> =
        moshi.adapter(LocInfoJson::class.java, emptySet(), "locInfo")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "requestTimes")

    private val nullableInfoStreamListFilterRequestAdapter:
            JsonAdapter<InfoStreamListFilterRequest?> = moshi.adapter(
        InfoStreamListFilterRequest::class.java, emptySet(), "filter")

    private val nullableInfoStreamExtFeatureJsonAdapter: JsonAdapter<InfoStreamExtFeatureJson?> =
        moshi.adapter(InfoStreamExtFeatureJson::class.java, emptySet(), "extFeature")

    private val nullableListOfBizStrategyiesJsonAdapter:
            JsonAdapter<List<BizStrategyiesJson>?> = moshi.adapter(Types.newParameterizedType(
        List::class.java, BizStrategyiesJson::class.java), emptySet(),
        "bizStrategies")

    private val nullableExperimentJsonAdapter: JsonAdapter<ExperimentJson?> =
        moshi.adapter(ExperimentJson::class.java, emptySet(), "experiment")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "bizStrategiesDigest")

    private val nullableListOfStringAdapter :JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(
        List::class.java,
        String::class.java,),
        emptySet(),
        "interestTags"
    )

    /**
     * Typed non-null, but fromJson still checks for a null result and throws, so sdkInfo may be
     * absent from the input but never null.
     */
    private val sdkInfoJsonAdapter: JsonAdapter<SdkInfoJson> = moshi.adapter(
        SdkInfoJson::class.java, emptySet(), "sdkInfo")

    @Volatile
    private var constructorRef: Constructor<InfoStreamListRequest>? = null

    /**
     * Fixed debugging label; the capacity matches the 43 characters of the text.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("InfoStreamListRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): InfoStreamListRequest {
        // Each local starts null so that absence can be told apart from a value; for
        // sessionStartMode an explicit JSON null must also differ from absence, hence the separate
        // flag below.
        var categoryId: String? = null
        var allowStick: Int? = null
        var offPersonalRec: Int? = null
        var needVideoDetail: Int? = null
        var callPosition: String? = null
        var osVersion: String? = null
        var videoCodecType: String? = null
        var infoId: InfoIdJson? = null
        var locInfo: LocInfoJson? = null
        var requestTimes: Long? = null
        var model: Int? = null
        var machineType: Int? = null
        var highLevel: Int? = null
        var filter: InfoStreamListFilterRequest? = null
        var extFeature: InfoStreamExtFeatureJson? = null
        var bizStrategies: List<BizStrategyiesJson>? = null
        var experiment: ExperimentJson? = null
        var categoryVersion: Long? = null
        var bizStrategiesDigest: String? = null
        var sceneCode: String? = null
        var entryStyle :Int? = null
        var interestTags: List<String>? = null
        var uuidType: Int? = null
        var sdkInfo : SdkInfoJson? = null
        var sessionStartMode: String? = null
        var sessionStartModeSet = false

        reader.beginObject()
        // Bit n stands for constructor parameter n, and a set bit asks the defaults constructor
        // for that parameter's default; starting from -1 (all set), each branch clears its bit
        // once its key is read. Bits 0, 1, 2 and 4 (categoryId, allowStick, offPersonalRec,
        // callPosition) are never cleared here.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed whole, name and value, so extra fields neither
                    // fail nor derail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present key holding JSON null fails at once with unexpectedNull; an absent
                    // key fails later with missingProperty.
                    categoryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "categoryId", "categoryId", reader)
                }
                1 -> allowStick = nullableIntAdapter.fromJson(reader)
                2 -> offPersonalRec = nullableIntAdapter.fromJson(reader)
                3 -> {
                    needVideoDetail = nullableIntAdapter.fromJson(reader)
                    // 0xfffffff7 has every bit but bit 3, so reading needVideoDetail takes mask0
                    // from -1 to 0xfffffff7; a repeated key clears nothing new and its last value
                    // wins.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    callPosition = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "callPosition", "callPosition", reader)
                }
                5 -> {
                    osVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "osVersion", "osVersion", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    videoCodecType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "videoCodecType", "videoCodecType", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    infoId = nullableInfoIdJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    locInfo = nullableLocInfoJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    requestTimes = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    model = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    machineType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    highLevel = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    filter = nullableInfoStreamListFilterRequestAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    extFeature = nullableInfoStreamExtFeatureJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    bizStrategies = nullableListOfBizStrategyiesJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    experiment = nullableExperimentJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    categoryVersion = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    bizStrategiesDigest = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    sceneCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sceneCode", "sceneCode", reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    entryStyle = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 ->{
                    interestTags = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    uuidType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                // Neither sdkInfo nor sessionStartMode touches mask0, because neither is a
                // constructor argument; both are applied to the built object afterwards.
                23 -> {
                   sdkInfo = sdkInfoJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sdkInfo", "sdkInfo", reader)
                }

                24 -> {
                    sessionStartMode = nullableStringAdapter.fromJson(reader)
                    // Set even when the value is JSON null, so an explicit null later replaces
                    // whatever the constructor put there.
                    sessionStartModeSet = true
                }
            }
        }
        reader.endObject()
        val localCategoryId = categoryId
        // 0xff800017 has only bits 0 to 2, 4 and 23 to 31 set, the value mask0 reaches exactly
        // when all 19 defaulted keys (bits 3 and 5 to 22) were read; then every argument is known
        // and the ordinary constructor runs without reflection. The casts on osVersion,
        // videoCodecType and sceneCode hold because a clear bit means their branch stored a
        // non-null string.
        val result = if (mask0 == 0xff800017.toInt()) {
            @Suppress("UNCHECKED_CAST")
            InfoStreamListRequest(
                categoryId = localCategoryId ?: throw Util.missingProperty("categoryId", "categoryId", reader),
                allowStick = allowStick,
                offPersonalRec = offPersonalRec,
                needVideoDetail = needVideoDetail,
                callPosition = callPosition ?: throw Util.missingProperty("callPosition", "callPosition", reader),
                osVersion = osVersion as String,
                videoCodecType = videoCodecType as String,
                infoId = infoId,
                locInfo = locInfo,
                requestTimes = requestTimes,
                model = model,
                machineType = machineType,
                highLevel = highLevel,
                filter = filter,
                extFeature = extFeature,
                bizStrategies = bizStrategies,
                experiment = experiment,
                categoryVersion = categoryVersion,
                bizStrategiesDigest = bizStrategiesDigest,
                sceneCode = sceneCode as String,
                entryStyle = entryStyle,
                interestTags = interestTags,
                uuidType = uuidType,
            )
        } else {
            // The defaults constructor is matched by its parameter list: the 23 property types in
            // declaration order, then a primitive int for the mask and the marker type, so any
            // change to InfoStreamListRequest's constructor must be mirrored here and in the
            // arguments below.
            val localConstructor = this.constructorRef ?: InfoStreamListRequest::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,InfoIdJson::class.java, LocInfoJson::class.java, Long::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, InfoStreamListFilterRequest::class.java, InfoStreamExtFeatureJson::class.java, List::class.java, ExperimentJson::class.java, Long::class.javaObjectType, String::class.java, String::class.java, Int::class.javaObjectType, List::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // mask0 tells the constructor which arguments to replace with defaults, and the
            // trailing null fills the marker slot. For example, input holding only categoryId and
            // callPosition leaves mask0 at -1, so every other parameter takes its declared default
            // although null is passed for it.
            localConstructor.newInstance(localCategoryId ?: throw Util.missingProperty("categoryId",
                "categoryId", reader),allowStick, offPersonalRec, needVideoDetail, callPosition ?: throw Util.missingProperty("callPosition", "callPosition", reader),
                osVersion, videoCodecType, infoId, locInfo, requestTimes, model, machineType, highLevel, filter, extFeature, bizStrategies, experiment, categoryVersion, bizStrategiesDigest, sceneCode, entryStyle, interestTags, uuidType, mask0, null)
        }
        // The local is null only when the key was absent, and then the value the constructor gave
        // is kept.
        result.apply {
            this.sdkInfo = sdkInfo ?: this.sdkInfo
        }
        // Only a key actually present overwrites sessionStartMode, null included; an absent key
        // keeps the constructor's value.
        if (sessionStartModeSet){
            result.apply {
                this.sessionStartMode = sessionStartMode
            }
        }
        return result
    }
    /**
     * Writes all 25 keys in options order without skipping defaulted values, so fromJson reading
     * this output takes the direct constructor path. A null request is rejected up front; callers
     * wanting null output must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: InfoStreamListRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categoryId")
        stringAdapter.toJson(writer, value_.categoryId)
        writer.name("allowStick")
        nullableIntAdapter.toJson(writer, value_.allowStick)
        writer.name("offPersonalRec")
        nullableIntAdapter.toJson(writer, value_.offPersonalRec)
        writer.name("needVideoDetail")
        nullableIntAdapter.toJson(writer, value_.needVideoDetail)
        writer.name("callPosition")
        stringAdapter.toJson(writer, value_.callPosition)
        writer.name("osVersion")
        stringAdapter.toJson(writer, value_.osVersion)
        writer.name("videoCodecType")
        stringAdapter.toJson(writer, value_.videoCodecType)
        writer.name("infoId")
        nullableInfoIdJsonAdapter.toJson(writer, value_.infoId)
        writer.name("locInfo")
        nullableLocInfoJsonAdapter.toJson(writer, value_.locInfo)
        writer.name("requestTimes")
        nullableLongAdapter.toJson(writer, value_.requestTimes)
        writer.name("model")
        nullableIntAdapter.toJson(writer, value_.model)
        writer.name("machineType")
        nullableIntAdapter.toJson(writer, value_.machineType)
        writer.name("highLevel")
        nullableIntAdapter.toJson(writer, value_.highLevel)
        writer.name("filter")
        nullableInfoStreamListFilterRequestAdapter.toJson(writer, value_.filter)
        writer.name("extFeature")
        nullableInfoStreamExtFeatureJsonAdapter.toJson(writer, value_.extFeature)
        writer.name("bizStrategies")
        nullableListOfBizStrategyiesJsonAdapter.toJson(writer, value_.bizStrategies)
        writer.name("experiment")
        nullableExperimentJsonAdapter.toJson(writer, value_.experiment)
        writer.name("categoryVersion")
        nullableLongAdapter.toJson(writer, value_.categoryVersion)
        writer.name("bizStrategiesDigest")
        nullableStringAdapter.toJson(writer, value_.bizStrategiesDigest)
        writer.name("sceneCode")
        stringAdapter.toJson(writer, value_.sceneCode)
        writer.name("entryStyle")
        nullableIntAdapter.toJson(writer, value_.entryStyle)
        writer.name("interestTags")
        nullableListOfStringAdapter.toJson(writer, value_.interestTags)
        writer.name("uuidType")
        nullableIntAdapter.toJson(writer, value_.uuidType)
        // These two keys are written like the rest, and fromJson restores them through the
        // assignments made after construction.
        writer.name("sdkInfo")
        sdkInfoJsonAdapter.toJson(writer, value_.sdkInfo)
        writer.name("sessionStartMode")
        nullableStringAdapter.toJson(writer, value_.sessionStartMode)
        writer.endObject()
    }
}
