/*
 * Converts HomeFeedEcCover to and from JSON with Moshi, using one nested adapter per property
 * built from the Moshi instance at construction. fromJson records in a bit mask which of the four
 * keys appeared and calls the plain constructor when all four did. Otherwise it uses a cached
 * constructor, found by reflection, that fills in defaults for the missing ones. toJson writes all
 * four properties in options order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

internal class HomeFeedEcCoverJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HomeFeedEcCover>() {
    /**
     * Index i here is handled by branch i in fromJson and owns mask bit i; the order must match
     * the constructor parameters.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "coverType",
            "imgCover",
            "videoCover",
            "linkList",
        )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "coverType")

    private val nullableHomeFeedEcImgCoverAdapter: JsonAdapter<HomeFeedEcImgCover?> =
        moshi.adapter(HomeFeedEcImgCover::class.java, emptySet(), "imgCover")

    private val nullableHomeFeedEcVideoCoverAdapter: JsonAdapter<HomeFeedEcVideoCover?> =
        moshi.adapter(HomeFeedEcVideoCover::class.java, emptySet(), "videoCover")

    /**
     * Builds the parameterized List<LinkInfo> type, so each element is read by Moshi's LinkInfo
     * adapter.
     */
    private val nullableListOfLinkInfoAdapter: JsonAdapter<List<LinkInfo>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, LinkInfo::class.java),
            emptySet(),
            "linkList",
        )

    /**
     * Filled on the first fromJson call that finds a key missing, then reused.
     */
    @Volatile
    private var constructorRef: Constructor<HomeFeedEcCover>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): HomeFeedEcCover {
        var coverType: Int? = null
        var imgCover: HomeFeedEcImgCover? = null
        var videoCover: HomeFeedEcVideoCover? = null
        var linkList: List<LinkInfo>? = null
        // Starts with all bits set; reading coverType, imgCover, videoCover or linkList clears bit
        // 0, 1, 2 or 3, even when the value is JSON null.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    coverType = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    imgCover = this.nullableHomeFeedEcImgCoverAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    videoCover = this.nullableHomeFeedEcVideoCoverAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    linkList = this.nullableListOfLinkInfoAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means bits 0 to 3 are clear, that is, all four keys were present. Example:
        // {"coverType":2,"linkList":null} leaves mask 0xFFFFFFF6, so the reflective constructor
        // takes imgCover and videoCover from their declared defaults, which are null, and linkList
        // as the explicit null.
        if (mask == 0xfffffff0.toInt()) {
            return HomeFeedEcCover(
                coverType,
                imgCover,
                videoCover,
                linkList,
            )
        }
        var constructorLocal = this.constructorRef
        return if (constructorLocal == null) {
            // Kotlin's defaults constructor takes the four properties, the mask, and a marker that
            // is passed as null.
            constructorLocal =
                HomeFeedEcCover::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    HomeFeedEcImgCover::class.java,
                    HomeFeedEcVideoCover::class.java,
                    MutableList::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
            this.constructorRef = constructorLocal
            constructorLocal
        } else {
            constructorLocal
        }.newInstance(
            coverType,
            imgCover,
            videoCover,
            linkList,
            Integer.valueOf(mask),
            null,
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value_: HomeFeedEcCover?,
    ) {
        // Null input is rejected instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coverType")
        this.nullableIntAdapter.toJson(writer, value_.coverType)

        writer.name("imgCover")
        this.nullableHomeFeedEcImgCoverAdapter.toJson(writer, value_.imgCover)

        writer.name("videoCover")
        this.nullableHomeFeedEcVideoCoverAdapter.toJson(writer, value_.videoCover)

        writer.name("linkList")
        this.nullableListOfLinkInfoAdapter.toJson(writer, value_.linkList)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(HomeFeedEcCover)"
    }
}
