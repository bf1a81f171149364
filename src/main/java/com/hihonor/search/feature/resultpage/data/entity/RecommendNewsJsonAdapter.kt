/*
 * Converts RecommendNews to and from JSON with Moshi, passing each field to a per-type adapter
 * built once in the constructor. fromJson matches keys by their index in options and records in a
 * bit mask which constructor parameters were supplied. If every JSON field appeared, it calls the
 * primary constructor directly. Otherwise it calls Kotlin's synthetic default-arguments
 * constructor, found by reflection and cached, so absent fields keep their declared defaults.
 * toJson writes the eleven JSON fields in a fixed order; reqId is never read or written.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecommendNewsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RecommendNews>() {
    /**
     * Key order fixes the index that selectName returns, and each index matches one branch and one
     * mask bit in fromJson, so adding or reordering a name means updating both.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "newsType",
            "title",
            "publishTime",
            "infoClass",
            "author",
            "cover",
            "newsStreamExt",
            "exposureStatus",
            "bRequestId",
            "bQuery",
            "bQueryType",
        )
    /**
     * One adapter serves newsType, title, publishTime and infoClass, all of which may be null.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "newsType",
        )
    private val authorAdapter: JsonAdapter<Author?> =
        moshi.adapter(
            Author::class.java,
            emptySet(),
            "author",
        )
    private val coverAdapter: JsonAdapter<Cover?> =
        moshi.adapter(
            Cover::class.java,
            emptySet(),
            "cover",
        )
    private val newsStreamExtAdapter: JsonAdapter<NewsStreamExt?> =
        moshi.adapter(
            NewsStreamExt::class.java,
            emptySet(),
            "newsStreamExt",
        )
    /**
     * Declared non-null, so fromJson treats a JSON null for exposureStatus as an error instead of
     * reading it as false.
     */
    private val exposureStatusAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "exposureStatus",
        )
    /**
     * Shared by bRequestId, bQuery and bQueryType; fromJson rejects a JSON null for any of them
     * because those properties are non-null Strings.
     */
    private val bStringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "bRequestId",
        )

    /**
     * The reflective lookup runs on the first object with a missing field and is reused
     * afterwards. Volatile makes the stored reference visible to other threads, and if two threads
     * race, the lookup simply runs twice.
     */
    @Volatile
    private var cachedConstructor: Constructor<RecommendNews>? = null

    /**
     * Reads one JSON object. A field absent from the input keeps its local null or false here, but
     * its mask bit stays set, so the constructor puts the data class default in its place.
     */
    override fun fromJson(reader: JsonReader): RecommendNews {
        var newsType: String? = null
        var title: String? = null
        var publishTime: String? = null
        var infoClass: String? = null
        var author: Author? = null
        var cover: Cover? = null
        var newsStreamExt: NewsStreamExt? = null
        var exposureStatus = false
        // Nullable only so absence can be represented; a value that is present is checked for null
        // before it is assigned.
        var bRequestId: String? = null
        var bQuery: String? = null
        var bQueryType: String? = null
        // Each set bit marks a constructor parameter that still takes its default value.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a known key in options, or -1 for any other key; a
            // repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    newsType = stringAdapter.fromJson(reader)
                    // Bit n stands for constructor parameter n, and bit 0 is reqId. So newsType
                    // clears bit 1 (0xfffffffd), and each later field clears the next bit, up to
                    // bit 11 for bQueryType. An explicit JSON null still clears the bit, so the
                    // field becomes null rather than its default.
                    mask = mask and 0xfffffffd.toInt()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                2 -> {
                    publishTime = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                3 -> {
                    infoClass = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                4 -> {
                    author = authorAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                5 -> {
                    cover = coverAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                6 -> {
                    newsStreamExt = newsStreamExtAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                // A JSON null here throws through Util.unexpectedNull, which names the property
                // and the reader's position, instead of falling back to false.
                7 -> {
                    exposureStatus =
                        exposureStatusAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "exposureStatus",
                                "exposureStatus",
                                reader,
                            )

                    mask = mask and 0xfffffeff.toInt()
                }
                8 -> {
                    bRequestId =
                        bStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "bRequestId",
                                "bRequestId",
                                reader,
                            )

                    mask = mask and 0xfffffdff.toInt()
                }
                9 -> {
                    bQuery =
                        bStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "bQuery",
                                "bQuery",
                                reader,
                            )

                    mask = mask and 0xfffffbff.toInt()
                }
                10 -> {
                    bQueryType =
                        bStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "bQueryType",
                                "bQueryType",
                                reader,
                            )

                    mask = mask and 0xfffff7ff.toInt()
                }
                -1 -> {
                    // An unknown key is consumed together with its value, so the reader is left on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only reqId left at its default: every JSON field was present.
        if (mask == 0xFFFFF001.toInt()) {
            // reqId is passed as a literal equal to its default. The !! assertions hold because a
            // cleared bit for each b field means a non-null value was assigned to it.
            return RecommendNews(
                "",
                newsType,
                title,
                publishTime,
                infoClass,
                author,
                cover,
                newsStreamExt,
                exposureStatus,
                bRequestId!!,
                bQuery!!,
                bQueryType!!,
            )
        } else {
            // The signature is the twelve property types followed by the Int mask and
            // Util.DEFAULT_CONSTRUCTOR_MARKER, the shape Kotlin generates for default arguments.
            // Any change to RecommendNews's parameter list must be mirrored here.
            val constructor =
                cachedConstructor
                    ?: RecommendNews::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Author::class.java,
                        Cover::class.java,
                        NewsStreamExt::class.java,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { cachedConstructor = it }
            val localConstructor = constructor
            // Example: input with only title leaves mask 0xFFFFFFFB. Bit 2 is clear, so title is
            // used. Every other set bit, including bit 0 for the null reqId, makes the constructor
            // use that parameter's default. The trailing null fills the marker slot.
            val result =
                localConstructor.newInstance(
                    null,
                    newsType,
                    title,
                    publishTime,
                    infoClass,
                    author,
                    cover,
                    newsStreamExt,
                    exposureStatus,
                    bRequestId,
                    bQuery,
                    bQueryType,
                    mask,
                    null,
                )
            return result
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: RecommendNews?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field except reqId is written, in the same order as options, so reqId does not
        // survive a round trip through this adapter.
        writer.beginObject()
        writer.name("newsType")
        stringAdapter.toJson(writer, value.newsType)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("publishTime")
        stringAdapter.toJson(writer, value.publishTime)
        writer.name("infoClass")
        stringAdapter.toJson(writer, value.infoClass)
        writer.name("author")
        authorAdapter.toJson(writer, value.author)
        writer.name("cover")
        coverAdapter.toJson(writer, value.cover)
        writer.name("newsStreamExt")
        newsStreamExtAdapter.toJson(writer, value.newsStreamExt)
        writer.name("exposureStatus")
        exposureStatusAdapter.toJson(writer, value.exposureStatus)
        writer.name("bRequestId")
        bStringAdapter.toJson(writer, value.bRequestId)
        writer.name("bQuery")
        bStringAdapter.toJson(writer, value.bQuery)
        writer.name("bQueryType")
        bStringAdapter.toJson(writer, value.bQueryType)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(RecommendNews)"
}
