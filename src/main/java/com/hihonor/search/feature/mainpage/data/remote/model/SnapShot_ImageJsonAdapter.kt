/*
 * Converts SnapShot.Image to and from a JSON object with the keys url, width and height. One
 * nullable String adapter handles url, and one nullable Int adapter serves both width and height.
 * fromJson records which keys it read in a bit mask. It builds the Image directly when all three
 * keys appeared, or else through the cached Kotlin defaults constructor, so unread fields take
 * their declared defaults.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class SnapShot_ImageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SnapShot.Image>() {


    /**
     * selectName returns 0, 1 or 2 following this order, and -1 for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("url", "width", "height")


    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "url",
    )


    /**
     * Shared by width and height, even though it is labelled with "width".
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "width",
    )

    /**
     * Volatile so a constructor found on one thread is visible to others; a race only repeats the
     * reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SnapShot.Image>? = null


    override fun toString(): String = "GeneratedJsonAdapter(SnapShot.Image)"

    override fun fromJson(reader: JsonReader): SnapShot.Image {
        var url: String? = null
        var width: Int? = null
        var height: Int? = null
        // Bit 0 stands for url, bit 1 for width and bit 2 for height. The constants 0xFFFFFFFE,
        // 0xFFFFFFFD and 0xFFFFFFFB each clear one of those bits, and a repeated key clears the
        // same bit again.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    width = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    height = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }

                -1 -> {
                    // Unknown keys are consumed with their values so that reading can continue
                    // with the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                else -> {}
            }
        }
        reader.endObject()
        // 0xFFFFFFF8 is the mask with bits 0 to 2 cleared, which is reached only when all three
        // keys were read.
        if (mask0 == 0xFFFFFFF8.toInt()) {
            return SnapShot.Image(
                url = url,
                width = width,
                height = height,
            )
        } else {
            // Cache the synthetic defaults constructor after the first lookup
            val localConstructor: Constructor<SnapShot.Image> = this.constructorRef
                ?: SnapShot.Image::class.java.getDeclaredConstructor(
                    String::class.java,
                    Integer::class.javaObjectType,
                    Integer::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Example: JSON with only url gives mask 0xFFFFFFFE. Bits 1 and 2 stay set, so width
            // and height get their null defaults.
            return localConstructor.newInstance(
                url,
                width,
                height,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SnapShot.Image?) {
        // Writing a null Image is refused; callers needing null output wrap this adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("width")
        nullableIntAdapter.toJson(writer, value.width)
        writer.name("height")
        nullableIntAdapter.toJson(writer, value.height)
        writer.endObject()
    }
}
