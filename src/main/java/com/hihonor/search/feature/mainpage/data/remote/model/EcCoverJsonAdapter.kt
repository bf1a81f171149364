/*
 * Reads and writes EcCover as a JSON object with five optional members, handing each member to a
 * Moshi adapter looked up once in the constructor. fromJson walks the object, stores each
 * recognized member and clears that member's bit in mask0. When all five were seen it calls the
 * primary constructor. Otherwise it calls the synthetic defaults constructor, found by reflection
 * and cached in constructorRef, so absent members take EcCover's null defaults. toJson writes all
 * five names in a fixed order and throws on a null EcCover.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.feature.mainpage.data.remote.model.feeds.TextCover
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EcCoverJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EcCover>() {
    /**
     * The order here gives both the index returned by selectName and the bit cleared in mask0:
     * textCover is bit 0 and coverType is bit 4.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "textCover",
            "imgCover",
            "videoCover",
            "linkList",
            "coverType"
        )

    private val nullableTextCoverAdapter: JsonAdapter<TextCover?> =
        moshi.adapter(
            TextCover::class.java,
            emptySet(),
            "textCover",
        )

    private val nullableResultFeedImgCoverECAdapter: JsonAdapter<ResultFeedImgCoverEC?> =
        moshi.adapter(
            ResultFeedImgCoverEC::class.java,
            emptySet(),
            "imgCover",
        )

    private val nullableResultFeedVideoCoverEcAdapter: JsonAdapter<ResultFeedVideoCoverEc?> =
        moshi.adapter(
            ResultFeedVideoCoverEc::class.java,
            emptySet(),
            "videoCover",
        )

    /**
     * List<LinkInfo> is built as a parameterized type so that Moshi resolves an element adapter
     * for LinkInfo rather than treating it as a raw list.
     */
    private val nullableListOfLinkInfoAdapter: JsonAdapter<List<LinkInfo>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                LinkInfo::class.java,
            ),
            emptySet(),
            "linkList",
        )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "coverType",
        )

    override fun toString(): String = "GeneratedJsonAdapter(${"EcCover"})"

    override fun fromJson(reader: JsonReader): EcCover {
        // Starts with every bit set, and each recognized member clears its own bit. A member
        // repeated in the input overwrites the earlier value and leaves the mask unchanged.
        var mask0 = -1
        var textCover: TextCover? = null
        var imgCover: ResultFeedImgCoverEC? = null
        var videoCover: ResultFeedVideoCoverEc? = null
        var linkList: List<LinkInfo>? = null
        var coverType: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unrecognized member names give -1 and are skipped together with their values, so
            // extra fields in the input are ignored.
            when (reader.selectName(options)) {
                0 -> {
                    textCover = nullableTextCoverAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    imgCover = nullableResultFeedImgCoverECAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    videoCover = nullableResultFeedVideoCoverEcAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    linkList = nullableListOfLinkInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    coverType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        @Suppress("DEPRECATION")
        return if (mask0 ==
            0xffffffe0.toInt()
        ) {
            EcCover(
                textCover = textCover,
                imgCover = imgCover,
                videoCover = videoCover,
                linkList = linkList,
                coverType = coverType,
            )
        } else {
            (constructorRef
                ?: (
                    EcCover::class.java.getDeclaredConstructor(
                        TextCover::class.java,
                        ResultFeedImgCoverEC::class.java,
                        ResultFeedVideoCoverEc::class.java,
                        List::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
                ))
                    .newInstance(
                        textCover,
                        imgCover,
                        videoCover,
                        linkList,
                        coverType,
                        mask0,
                        null,
                    )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: EcCover?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every name is written even when its field is null; whether null members appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("textCover")
        nullableTextCoverAdapter.toJson(writer, value.textCover)

        writer.name("imgCover")
        nullableResultFeedImgCoverECAdapter.toJson(writer, value.imgCover)

        writer.name("videoCover")
        nullableResultFeedVideoCoverEcAdapter.toJson(writer, value.videoCover)

        writer.name("linkList")
        nullableListOfLinkInfoAdapter.toJson(writer, value.linkList)

        writer.name("coverType")
        nullableIntAdapter.toJson(writer, value.coverType)

        writer.endObject()
    }

    @Volatile private var constructorRef: Constructor<EcCover>? = null
}
