/*
 * Converts SearchHeadRsp to and from JSON with Moshi. fromJson walks the object once, passes each
 * of the four known keys to the adapter for that field's type, skips unknown keys, and records in
 * a bit mask which keys appeared. When every key appeared, the primary constructor is used.
 * Otherwise a default-argument constructor is found by reflection, cached, and given the mask so
 * that Kotlin fills in defaults for the missing fields. toJson writes all four keys in a fixed
 * order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchHeadRspJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchHeadRsp>() {

    /**
     * The key order here fixes the indices that selectName returns, and the when branches in
     * fromJson rely on those indices.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "topCardsVo", "tagsVo", "secondRec", "jumpTagType"
    )

    private val nullableTopCardsVoAdapter: JsonAdapter<TopCardsVo?> =
        moshi.adapter(TopCardsVo::class.java, emptySet(), "topCardsVo")

    private val nullableTagsVoAdapter: JsonAdapter<TagsVo?> =
        moshi.adapter(TagsVo::class.java, emptySet(), "tagsVo")

    private val nullableSecondRecAdapter: JsonAdapter<SecondRec?> =
        moshi.adapter(SecondRec::class.java, emptySet(), "secondRec")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "jumpTagType")

    override fun fromJson(reader: JsonReader): SearchHeadRsp? {

        var topCardsVo: TopCardsVo? = null
        var tagsVo: TagsVo? = null
        var secondRec: SecondRec? = null
        var jumpTagType: Int? = null

        reader.beginObject()
        // All bits start set, and each key read clears its own bit (bit 0 for topCardsVo through
        // bit 3 for jumpTagType), so a bit still set later means that field was absent.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed along with their values, so extra fields in the
                    // body do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null still clears the bit because the key was present, and a repeated
                    // key overwrites the earlier value.
                    topCardsVo = nullableTopCardsVoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    tagsVo = nullableTagsVoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    secondRec = nullableSecondRecAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    jumpTagType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
            }
        }

        reader.endObject()

        // Only the case where all four bits are cleared gives 0xFFFFFFF0. For example, a body with
        // only tagsVo leaves mask0 at 0xFFFFFFFD and takes the reflective path.
        return if (mask0 == 0xFFFFFFF0.toInt()) {
            SearchHeadRsp(
                topCardsVo = topCardsVo,
                tagsVo = tagsVo,
                secondRec = secondRec,
                jumpTagType = jumpTagType
            )
        } else {
            // This parameter list must match the default-argument constructor that Kotlin emits:
            // the four fields, then an int mask, then a marker.
            val localConstructor: Constructor<SearchHeadRsp> = this.constructorRef
                ?: SearchHeadRsp::class.java
                    .getDeclaredConstructor(
                        TopCardsVo::class.java,
                        TagsVo::class.java,
                        SecondRec::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                    .also {
                        constructorRef = it
                    }
            // Bits still set in mask0 tell the constructor to use the declared default (null) for
            // those fields instead of the value passed.
            localConstructor.newInstance(
                topCardsVo, tagsVo, secondRec, jumpTagType, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SearchHeadRsp?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("topCardsVo")
        // The nullable field adapters write JSON null for null fields, and the writer may drop
        // such a pair unless it serializes nulls.
        nullableTopCardsVoAdapter.toJson(writer, value.topCardsVo)
        writer.name("tagsVo")
        nullableTagsVoAdapter.toJson(writer, value.tagsVo)
        writer.name("secondRec")
        nullableSecondRecAdapter.toJson(writer, value.secondRec)
        writer.name("jumpTagType")
        nullableIntAdapter.toJson(writer, value.jumpTagType)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${"SearchHeadRsp"})"

    /**
     * Volatile, so a constructor cached by one thread is seen by the others; if first calls run at
     * the same time, each may do the lookup, which only repeats the reflection.
     */
    @Volatile
    private var constructorRef: Constructor<SearchHeadRsp>? = null
}
