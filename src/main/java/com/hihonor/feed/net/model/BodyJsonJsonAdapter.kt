/*
 * Converts between JSON objects and BodyJson instances for Moshi, reading and writing thirty named
 * fields. Child values go through adapters fetched from the Moshi instance once, at construction,
 * and the string, long and int adapters are each shared by every field of that type. On reading,
 * fromJson records in a bit mask which names were present. It then calls the plain constructor
 * when every name appeared, or otherwise a reflectively found defaults constructor that it caches
 * in constructorRef. On writing, toJson emits every field in the same order as the options table,
 * whatever its value.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BodyJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BodyJson>() {
    /**
     * The position of each name here is its index from selectName, which is the when branch in
     * fromJson that handles it and also the bit it clears in mask0. For example, "categoryVersion"
     * is index 12, so it clears bit 12 with 0xffffefff. Inserting or reordering a name without
     * moving both the branch and its bit breaks that match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("infoId",
        "cpId", "uniqueId", "title", "author", "publishTime", "shareUrl", "disLikeReasons",
        "content", "infos", "categoryId", "categoryDrawId", "categoryVersion", "categoryDrawVersion",
        "cpRequestId", "repoInfo", "honorInfoId", "logInfo", "innerCpId", "cpCategoryId", "coverMode",
        "uniformModel", "bizStrategies", "bizStrategiesDigest", "channel", "extInfo", "channelSource",
        "businessKeyList", "banRelated", "aiTag")

    private val nullableInfoIdJsonAdapter: JsonAdapter<InfoIdJson?> = moshi.adapter(InfoIdJson::class.java, emptySet(),
        "infoId")

    /**
     * This one adapter decodes and encodes every String field, not only cpId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "cpId")

    private val nullableAuthorJsonAdapter: JsonAdapter<AuthorJson?> = moshi.adapter(AuthorJson::class.java, emptySet(),
        "author")

    private val nullableListOfDislikeReasonsJsonAdapter: JsonAdapter<List<DislikeReasonsJson>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DislikeReasonsJson::class.java), emptySet(),
            "disLikeReasons")

    private val nullableContentJsonAdapter: JsonAdapter<ContentJson?> = moshi.adapter(ContentJson::class.java,
        emptySet(), "content")

    private val nullableListOfInfosJsonAdapter: JsonAdapter<List<InfosJson>?> = moshi.adapter(Types.newParameterizedType(
        List::class.java, InfosJson::class.java), emptySet(), "infos")

    /**
     * The boxed Long class is requested so that a JSON null or a missing value stays a Kotlin null
     * rather than failing as a primitive would; the same holds for the Int adapter below.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
        "categoryVersion")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "coverMode")

    private val nullableUniformModelAdapter: JsonAdapter<UniformModel?> = moshi.adapter(UniformModel::class.java,
        emptySet(), "uniformModel")

    private val nullableListOfBizStrategyiesJsonAdapter: JsonAdapter<List<BizStrategyiesJson>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BizStrategyiesJson::class.java), emptySet(),
            "bizStrategies")

    /**
     * Elements are read by Moshi's built-in Object adapter, so they arrive as maps, lists,
     * strings, Doubles, booleans or null rather than as any model type.
     */
    private val nullableListOfAnyAdapter: JsonAdapter<List<Any?>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        Any::class.java), emptySet(), "businessKeyList")

    /**
     * Holds the defaults constructor once it has been looked up, so the reflective search runs at
     * most once per adapter in the usual case. Two threads may both find it null and both search.
     * Either result is then stored, and the volatile write lets later readers see it.
     */
    @Volatile
    private var constructorRef: Constructor<BodyJson>? = null

    /**
     * Reads one JSON object into locals, one per field, and tracks in mask0 which names appeared
     * before choosing how to build the BodyJson.
     */
    override fun fromJson(reader: JsonReader): BodyJson {
        var infoId: InfoIdJson? = null
        var cpId: String? = null
        var uniqueId: String? = null
        var title: String? = null
        var author: AuthorJson? = null
        var publishTime: String? = null
        var shareUrl: String? = null
        var disLikeReasons: List<DislikeReasonsJson>? = null
        var content: ContentJson? = null
        var infos: List<InfosJson>? = null
        var categoryId: String? = null
        var categoryDrawId: String? = null
        var categoryVersion: Long? = null
        var categoryDrawVersion: Long? = null
        var cpRequestId: String? = null
        var repoInfo: String? = null
        var honorInfoId: String? = null
        var logInfo: String? = null
        var innerCpId: String? = null
        var cpCategoryId: String? = null
        var coverMode: Int? = null
        var uniformModel: UniformModel? = null
        var bizStrategies: List<BizStrategyiesJson>? = null
        var bizStrategiesDigest: String? = null
        var channel: String? = null
        var extInfo: String? = null
        var channelSource: Int? = null
        var businessKeyList: List<Any?>? = null
        var banRelated: Int? = null
        var aiTag: String? = null
        // Starts with all 32 bits set, and each recognised name clears the bit at its index. The
        // bit is cleared even when the JSON value is null, so it marks presence, not a non-null
        // value. A repeated name overwrites the earlier value, and clearing its bit again changes
        // nothing.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names outside the options table are dropped together with their values, so
                    // extra fields in the input do not cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    infoId = nullableInfoIdJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    cpId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    uniqueId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    author = nullableAuthorJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    publishTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    shareUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    disLikeReasons = nullableListOfDislikeReasonsJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    content = nullableContentJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    infos = nullableListOfInfosJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    categoryId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    categoryDrawId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    categoryVersion = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    categoryDrawVersion = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    cpRequestId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    repoInfo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    honorInfoId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    logInfo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    innerCpId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    cpCategoryId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    coverMode = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    uniformModel = nullableUniformModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    bizStrategies = nullableListOfBizStrategyiesJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    bizStrategiesDigest = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    channel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    extInfo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    channelSource = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    businessKeyList = nullableListOfAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                28 -> {
                    banRelated = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }
                29 -> {
                    aiTag = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xdfffffff.toInt()
                }
            }
        }
        reader.endObject()
        // Only bits 30 and 31 stay set when all thirty names appeared, which gives exactly
        // 0xc0000000. For example, if only "title" is missing, bit 3 also stays set, giving
        // 0xc0000008, and the else branch is taken.
        if (mask0 == 0xc0000000.toInt()) {
            return BodyJson(
                    infoId = infoId,
                    cpId = cpId,
                    uniqueId = uniqueId,
                    title = title,
                    author = author,
                    publishTime = publishTime,
                    shareUrl = shareUrl,
                    disLikeReasons = disLikeReasons,
                    content = content,
                    infos = infos,
                    categoryId = categoryId,
                    categoryDrawId = categoryDrawId,
                    categoryVersion = categoryVersion,
                    categoryDrawVersion = categoryDrawVersion,
                    cpRequestId = cpRequestId,
                    repoInfo = repoInfo,
                    honorInfoId = honorInfoId,
                    logInfo = logInfo,
                    innerCpId = innerCpId,
                    cpCategoryId = cpCategoryId,
                    coverMode = coverMode,
                    uniformModel = uniformModel,
                    bizStrategies = bizStrategies,
                    bizStrategiesDigest = bizStrategiesDigest,
                    channel = channel,
                    extInfo = extInfo,
                    channelSource = channelSource,
                    businessKeyList = businessKeyList,
                    banRelated = banRelated,
                    aiTag = aiTag
            )
        } else {
            // Some name was absent, so the constructor taking an extra int mask and a marker
            // argument is used instead. With Kotlin's default arguments, that constructor replaces
            // each parameter whose mask bit is still set with its declared default.
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The class list must match BodyJson's primary constructor parameter for
                // parameter, followed by the primitive int mask and the marker type. Any
                // difference makes getDeclaredConstructor throw NoSuchMethodException on the first
                // input that lacks a field.
                localConstructor =
                    BodyJson::class.java.getDeclaredConstructor(InfoIdJson::class.java, String::class.java, String::class.java, String::class.java, AuthorJson::class.java, String::class.java, String::class.java, List::class.java, ContentJson::class.java, List::class.java, String::class.java, String::class.java, Long::class.javaObjectType, Long::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, UniformModel::class.java, List::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, List::class.java, Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }
            }
            // Values passed for parameters whose mask bit is set are ignored in favour of their
            // defaults. mask0 goes in as the int mask, and null fills the marker slot, which
            // exists only to tell this constructor's signature apart.
            @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS") // Wrong nullability for passed argument, receiver and return type
            return localConstructor.newInstance(
                    /* p0 = */ infoId,
                    /* p1 = */ cpId,
                    /* p2 = */ uniqueId,
                    /* p3 = */ title,
                    /* p4 = */ author,
                    /* p5 = */ publishTime,
                    /* p6 = */ shareUrl,
                    /* p7 = */ disLikeReasons,
                    /* p8 = */ content,
                    /* p9 = */ infos,
                    /* p10 = */ categoryId,
                    /* p11 = */ categoryDrawId,
                    /* p12 = */ categoryVersion,
                    /* p13 = */ categoryDrawVersion,
                    /* p14 = */ cpRequestId,
                    /* p15 = */ repoInfo,
                    /* p16 = */ honorInfoId,
                    /* p17 = */ logInfo,
                    /* p18 = */ innerCpId,
                    /* p19 = */ cpCategoryId,
                    /* p20 = */ coverMode,
                    /* p21 = */ uniformModel,
                    /* p22 = */ bizStrategies,
                    /* p23 = */ bizStrategiesDigest,
                    /* p24 = */ channel,
                    /* p25 = */ extInfo,
                    /* p26 = */ channelSource,
                    /* p27 = */ businessKeyList,
                    /* p28 = */ banRelated,
                    /* p29 = */ aiTag,
                    /* p30 = */ mask0,
                    /* p31 = */ null
            )
        }
    }

    /**
     * Writes all thirty names in options order, each followed by its value through the matching
     * child adapter. Whether a null value actually appears in the output is left to the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, `value`: BodyJson?) {
        // A null BodyJson is rejected here, so callers that need to write null must use the
        // nullSafe wrapper instead.
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("infoId")
        nullableInfoIdJsonAdapter.toJson(writer, `value`.infoId)
        writer.name("cpId")
        nullableStringAdapter.toJson(writer, `value`.cpId)
        writer.name("uniqueId")
        nullableStringAdapter.toJson(writer, `value`.uniqueId)
        writer.name("title")
        nullableStringAdapter.toJson(writer, `value`.title)
        writer.name("author")
        nullableAuthorJsonAdapter.toJson(writer, `value`.author)
        writer.name("publishTime")
        nullableStringAdapter.toJson(writer, `value`.publishTime)
        writer.name("shareUrl")
        nullableStringAdapter.toJson(writer, `value`.shareUrl)
        writer.name("disLikeReasons")
        nullableListOfDislikeReasonsJsonAdapter.toJson(writer, `value`.disLikeReasons)
        writer.name("content")
        nullableContentJsonAdapter.toJson(writer, `value`.content)
        writer.name("infos")
        nullableListOfInfosJsonAdapter.toJson(writer, `value`.infos)
        writer.name("categoryId")
        nullableStringAdapter.toJson(writer, `value`.categoryId)
        writer.name("categoryDrawId")
        nullableStringAdapter.toJson(writer, `value`.categoryDrawId)
        writer.name("categoryVersion")
        nullableLongAdapter.toJson(writer, `value`.categoryVersion)
        writer.name("categoryDrawVersion")
        nullableLongAdapter.toJson(writer, `value`.categoryDrawVersion)
        writer.name("cpRequestId")
        nullableStringAdapter.toJson(writer, `value`.cpRequestId)
        writer.name("repoInfo")
        nullableStringAdapter.toJson(writer, `value`.repoInfo)
        writer.name("honorInfoId")
        nullableStringAdapter.toJson(writer, `value`.honorInfoId)
        writer.name("logInfo")
        nullableStringAdapter.toJson(writer, `value`.logInfo)
        writer.name("innerCpId")
        nullableStringAdapter.toJson(writer, `value`.innerCpId)
        writer.name("cpCategoryId")
        nullableStringAdapter.toJson(writer, `value`.cpCategoryId)
        writer.name("coverMode")
        nullableIntAdapter.toJson(writer, `value`.coverMode)
        writer.name("uniformModel")
        nullableUniformModelAdapter.toJson(writer, `value`.uniformModel)
        writer.name("bizStrategies")
        nullableListOfBizStrategyiesJsonAdapter.toJson(writer, `value`.bizStrategies)
        writer.name("bizStrategiesDigest")
        nullableStringAdapter.toJson(writer, `value`.bizStrategiesDigest)
        writer.name("channel")
        nullableStringAdapter.toJson(writer, `value`.channel)
        writer.name("extInfo")
        nullableStringAdapter.toJson(writer, `value`.extInfo)
        writer.name("channelSource")
        nullableIntAdapter.toJson(writer, `value`.channelSource)
        writer.name("businessKeyList")
        nullableListOfAnyAdapter.toJson(writer, `value`.businessKeyList)
        writer.name("banRelated")
        nullableIntAdapter.toJson(writer, `value`.banRelated)
        writer.name("aiTag")
        nullableStringAdapter.toJson(writer, `value`.aiTag)
        writer.endObject()
    }

    /**
     * The capacity of 30 equals the length of the finished text: 21 characters for the prefix, 8
     * for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(").append("BodyJson").append(')') }
}
