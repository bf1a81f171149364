/*
 * Converts a ContentJson to and from a JSON object with seventeen named keys, each read or written
 * through one of six shared value adapters built once from the given Moshi instance. Reading walks
 * the object key by key, matches names against the options table by position, and records in a bit
 * mask which keys were seen. At the end, that mask decides whether the plain constructor or a
 * reflected constructor that fills defaults builds the result. Writing emits all seventeen names
 * in one fixed order, and the cached constructor is the only state that changes after
 * construction.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

/**
 *  json适配器
 */
class ContentJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentJson>() {
    /**
     * The position of each name here is the index selectName returns, and the fromJson branches
     * and mask bits depend on that order, so an added or moved name must be matched in both
     * places; for example "bookId" is index 9 and clears bit 9.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contentUrl",
        "coverImage",
        "attr",
        "videoId",
        "videoDuration",
        "videoList",
        "coverUrl",
        "brief",
        "keywords",
        "bookId",
        "chapterId",
        "order",
        "chapterCount",
        "readCount",
        "updateStatus",
        "startChargeChapterId",
        "gender")

    /**
     * One string adapter serves all nine String fields, though it is requested under the
     * contentUrl name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "contentUrl")

    private val nullableCoverImageJsonAdapter: JsonAdapter<CoverImageJson?> =
        moshi.adapter(CoverImageJson::class.java, emptySet(), "coverImage")

    private val nullableAttrJsonAdapter: JsonAdapter<AttrJson?> =
        moshi.adapter(AttrJson::class.java, emptySet(), "attr")

    /**
     * Built from the parameterized type List<VideoListJson>, so each element is read by the
     * VideoListJson adapter that Moshi supplies.
     */
    private val nullableListOfVideoListJsonAdapter: JsonAdapter<List<VideoListJson>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, VideoListJson::class.java),
            emptySet(),
            "videoList")

    /**
     * The boxed Long type lets a JSON null for bookId come back as null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "bookId")

    /**
     * Shared by order, chapterCount, readCount and updateStatus.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "order")

    @Volatile
    private var constructorRef: Constructor<ContentJson>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ContentJson {
        reader.beginObject()
        var contentUrl: String? = null
        var coverImage: CoverImageJson? = null
        var attr: AttrJson? = null
        var videoId: String? = null
        var videoDuration: String? = null
        var videList: List<VideoListJson>? = null
        var coverUrl: String? = null
        var brief: String? = null
        var keywords: String? = null
        var bookId: Long? = null
        var chapterId: String? = null
        var order: Int? = null
        var chapterCount: Int? = null
        var readCount: Int? = null
        var updateStatus: Int? = null
        var startChargeChapterId: String? = null
        var gender: String? = null
        // Starts with every bit set; each key that appears clears its own bit, so a set bit among
        // the low seventeen marks a parameter that was never seen.
        var mask0: Int =  -1

        while (reader.hasNext()) {
            val index = reader.selectName(options)
            // A repeated key is read again and its later value replaces the earlier one, while its
            // bit stays cleared.
            when (index) {
                -1 -> {
                    // Index -1 means the name is not in options; the name and its whole value,
                    // nested objects included, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    contentUrl = nullableStringAdapter.fromJson(reader)
                    // Each AND with a negative number clears one bit: -2 is ~1 and clears bit 0,
                    // -3 is ~2 and clears bit 1, and so on up to -65537 for bit 16. A key present
                    // with a JSON null still clears its bit, so null rather than the default is
                    // passed.
                    mask0 = mask0 and -2
                }
                1 -> {
                    coverImage = nullableCoverImageJsonAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    attr = nullableAttrJsonAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }
                3 -> {
                    videoId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -9
                }
                4 -> {
                    videoDuration = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -17
                }
                5 -> {
                    videList = nullableListOfVideoListJsonAdapter.fromJson(reader)
                    mask0 = mask0 and -33
                }
                6 -> {
                    coverUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -65
                }
                7 -> {
                    brief = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -129
                }
                8 -> {
                    keywords = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -257
                }

                9 -> {
                    bookId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and -513
                }
                10 -> {
                    chapterId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -1025
                }
                11 -> {
                    order = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and -2049
                }
                12 -> {
                    chapterCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and -4097
                }
                13 -> {
                    readCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and -8193
                }
                14 -> {
                    updateStatus = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and -16385
                }
                15 -> {
                    startChargeChapterId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -32769
                }
                16 -> {
                    gender = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -65537
                }
            }
        }
        // Consumes the closing brace before construction, so the reader is left just after this
        // object for the caller.
        reader.endObject()
        // -131072 has every bit set except the low seventeen, which is what remains after all
        // seventeen keys were read; only then is every value known, so the plain constructor is
        // used.
        if (mask0 == -131072) {
            return ContentJson(contentUrl,
                coverImage,
                attr,
                videoId,
                videoDuration,
                videList,
                coverUrl,
                brief,
                keywords,
                bookId,
                chapterId,
                order,
                chapterCount,
                readCount,
                updateStatus,
                startChargeChapterId,
                gender)
        } else {
            @Suppress("UNCHECKED_CAST")
            var constructor: Constructor<ContentJson>? = this.constructorRef
            if (constructor == null) {
                // Kotlin's constructor for default arguments takes the seventeen values, then the
                // mask as a primitive int, then a marker; for each set bit it ignores the passed
                // value and uses that parameter's default. For example, JSON holding only
                // contentUrl and gender leaves bits 1 to 15 set, so those fifteen fields get their
                // defaults.
                constructor = ContentJson::class.java.getDeclaredConstructor(
                    String::class.java,
                    CoverImageJson::class.java,
                    AttrJson::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
            }
            // The trailing null fills the marker parameter; newInstance wraps anything the
            // constructor throws in an InvocationTargetException.
            return  constructor!!.newInstance(
                contentUrl,
                coverImage,
                attr,
                videoId,
                videoDuration,
                videList,
                coverUrl,
                brief,
                keywords,
                bookId,
                chapterId,
                order,
                chapterCount,
                readCount,
                updateStatus,
                startChargeChapterId,
                gender,
                     mask0,
                null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ContentJson?) {
        // A null value throws rather than writing JSON null; the message points callers to
        // nullSafe(), which handles null before this method is reached.
        @Suppress("NAME_SHADOWING") val value_ = value_
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // All seventeen names are written even when a value is null; whether such a pair appears
        // in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("contentUrl")
        nullableStringAdapter.toJson(writer, value_.contentUrl)
        writer.name("coverImage")
        nullableCoverImageJsonAdapter.toJson(writer, value_.coverImage)
        writer.name("attr")
        nullableAttrJsonAdapter.toJson(writer, value_.attr)
        writer.name("videoId")
        nullableStringAdapter.toJson(writer, value_.videoId)
        writer.name("videoDuration")
        nullableStringAdapter.toJson(writer, value_.videoDuration)
        writer.name("videoList")
        nullableListOfVideoListJsonAdapter.toJson(writer, value_.videoList)
        writer.name("coverUrl")
        nullableStringAdapter.toJson(writer, value_.coverUrl)
        writer.name("brief")
        nullableStringAdapter.toJson(writer, value_.brief)
        writer.name("keywords")
        nullableStringAdapter.toJson(writer, value_.keywords)
        writer.name("bookId")
        nullableLongAdapter.toJson(writer, value_.bookId)
        writer.name("chapterId")
        nullableStringAdapter.toJson(writer, value_.chapterId)
        writer.name("order")
        nullableIntAdapter.toJson(writer, value_.order)
        writer.name("chapterCount")
        nullableIntAdapter.toJson(writer, value_.chapterCount)
        writer.name("readCount")
        nullableIntAdapter.toJson(writer, value_.readCount)
        writer.name("updateStatus")
        nullableIntAdapter.toJson(writer, value_.updateStatus)
        writer.name("startChargeChapterId")
        nullableStringAdapter.toJson(writer, value_.startChargeChapterId)
        writer.name("gender")
        nullableStringAdapter.toJson(writer, value_.gender)
        writer.endObject()
    }

    /**
     * The capacity 33 is the exact length of the returned text: 21 + 11 + 1 characters.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ContentJson").append(')')
    }

}
