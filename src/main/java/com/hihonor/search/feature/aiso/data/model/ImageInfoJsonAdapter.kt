/*
 * Converts ImageInfo to and from a JSON object with the keys images, imageListId and isFirstLine,
 * handing each value to a nested Moshi adapter. fromJson reads the keys in any order, skips
 * unknown ones and records in a bit mask which of the three it saw. When all three were seen it
 * calls the ImageInfo constructor directly; otherwise it uses a constructor found by reflection
 * that fills the unseen ones from their defaults. toJson writes the three keys in a fixed order.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ImageInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ImageInfo>() {
    /**
     * The index in this list is what selectName returns, so the when branches 0 to 2 depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "images",
        "imageListId",
        "isFirstLine"
    )

    private val imagesAdapter: JsonAdapter<List<Image>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Image::class.java),
        emptySet(), "images"
    )

    private val imageListIdAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "imageListId")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(), "isFirstLine"
    )

    /**
     * Looked up on the first partial object and reused after that; Volatile lets other threads see
     * the cached value, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ImageInfo>? = null

    override fun fromJson(reader: JsonReader): ImageInfo {
        reader.beginObject()
        var images: List<Image>? = null
        var imageListId: String? = null
        var isFirstLine: Boolean = false
        // All bits start set and each key read clears its bit, so any bit still set marks a
        // parameter left to its default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    images = imagesAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }

                1 -> {
                    imageListId = imageListIdAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }

                2 -> {
                    isFirstLine = (booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isFirstLine", "isFirstLine",
                            reader
                        ))
                    mask = mask and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // ~7 means bits 0 to 2 were all cleared. Example: input holding only images leaves mask as
        // ~1, so bits 1 and 2 send imageListId and isFirstLine to their defaults through the
        // reflective path.
        return if (mask == 0x00000007.inv()) {
            ImageInfo(
                images = images,
                imageListId = imageListId,
                isFirstLine = isFirstLine
            )
        } else {
            // The reflective constructor takes the three values, a fourth boolean passed as false,
            // the mask and a null marker argument.
            val localConstructor: Constructor<ImageInfo> = this.constructorRef ?: ImageInfo::class.java.getDeclaredConstructor(
                List::class.java, String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                images,
                imageListId,
                isFirstLine,
                false,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ImageInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("images")
        imagesAdapter.toJson(writer, value_.images)
        writer.name("imageListId")
        imageListIdAdapter.toJson(writer, value_.imageListId)
        writer.name("isFirstLine")
        booleanAdapter.toJson(writer, value_.isFirstLine)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(ImageInfo)")
    }
}
