/*
 * Converts RichMediaData to and from a JSON object with the keys title, coverImage, author,
 * authorImage and detailLink. fromJson accepts keys in any order and hands each value to a field
 * adapter obtained once from the Moshi instance. It records which keys appeared in a bit mask, and
 * that mask picks between the plain constructor and the cached Kotlin default-argument
 * constructor. toJson writes the same five keys in a fixed order, and index and count never cross
 * into JSON in either direction.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RichMediaDataJsonAdapter(moshi: Moshi) : JsonAdapter<RichMediaData>() {
    /**
     * selectName returns a key's position in this list, so this order must match the when branches
     * 0 to 4 in fromJson and the mask bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "coverImage",
        "author",
        "authorImage",
        "detailLink"
    )
    /**
     * Shared by title and author, just as imageAdapter serves both image fields.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")
    private val imageAdapter: JsonAdapter<Image?> =
        moshi.adapter(Image::class.java, emptySet(), "coverImage")
    private val noteLinkAdapter: JsonAdapter<NoteLink?> =
        moshi.adapter(NoteLink::class.java, emptySet(), "detailLink")

    /**
     * Filled on the first object that lacks a key and reused after that; concurrent first calls
     * may each look the constructor up, and the last write stays.
     */
    @Volatile
    private var constructorRef: Constructor<RichMediaData>? = null

    override fun fromJson(reader: JsonReader): RichMediaData {
        reader.beginObject()
        var title: String? = null
        var coverImage: Image? = null
        var author: String? = null
        var authorImage: Image? = null
        var detailLink: NoteLink? = null
        // Starts with every bit set, and each key read clears its own bit, from bit 0 for title to
        // bit 4 for detailLink; a key seen twice keeps its last value.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    coverImage = imageAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    author = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    authorImage = imageAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    detailLink = noteLinkAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field was read: call the constructor directly, else fill the defaults through the synthetic one.
        return if (mask == 0xFFFFFFE0.toInt()) {
            RichMediaData(
                title = title,
                coverImage = coverImage,
                author = author,
                authorImage = authorImage,
                detailLink = detailLink
            )
        } else {
            // Set bits mark parameters that take their Kotlin default. With only title and author
            // read, mask is 0xFFFFFFFA, so bits 1, 3 and 4 give coverImage, authorImage and
            // detailLink their defaults; the trailing null fills the marker parameter.
            val localConstructor: Constructor<RichMediaData> = this.constructorRef ?: RichMediaData::class.java.getDeclaredConstructor(
                String::class.java, Image::class.java, String::class.java, Image::class.java,
                NoteLink::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                title,
                coverImage,
                author,
                authorImage,
                detailLink,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RichMediaData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("coverImage")
        imageAdapter.toJson(writer, value.coverImage)
        writer.name("author")
        stringAdapter.toJson(writer, value.author)
        writer.name("authorImage")
        imageAdapter.toJson(writer, value.authorImage)
        writer.name("detailLink")
        noteLinkAdapter.toJson(writer, value.detailLink)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RichMediaData)"
}
