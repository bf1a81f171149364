/*
 * Reads and writes SnapShot as a JSON object with the keys directionType and images, handing each
 * value to an adapter obtained from the given Moshi. While reading, fromJson clears one bit of a
 * mask for each key it meets. When both keys were present it calls the plain constructor.
 * Otherwise it calls the Kotlin defaults constructor, found by reflection and cached in a volatile
 * field, so the missing parameters take their declared defaults.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * JsonAdapter for [SnapShot].
 */
class SnapShotJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SnapShot>() {

    /**
     * The key order here fixes the indexes selectName returns: 0 for directionType and 1 for
     * images.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "directionType",
        "images"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "directionType"
    )

    private val nullableListOfImageAdapter: JsonAdapter<List<SnapShot.Image>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SnapShot.Image::class.java), emptySet(), "images"
    )

    @Volatile
    private var constructorRef: Constructor<SnapShot>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SnapShot)"

    override fun fromJson(reader: JsonReader): SnapShot {
        var directionType: Int? = null
        var images: List<SnapShot.Image>? = null
        // Starts with all bits set. Bit 0 stands for directionType and bit 1 for images, and a
        // cleared bit means that key was read.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    directionType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    images = nullableListOfImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                -1 -> {
                    // Keys not in options are skipped together with their values, so extra fields
                    // in the JSON are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -4 is ...11100 in binary, with both low bits cleared, so every parameter was supplied
        // and no defaults are needed.
        if (mask0 == -4) {
            return SnapShot(directionType, images)
        } else {
            // Cache the synthetic defaults constructor after the first lookup
            val localConstructor: Constructor<SnapShot> = this.constructorRef
                ?: SnapShot::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask tells the defaults constructor which arguments to replace. For example,
            // mask -2 (only directionType read) leaves bit 1 set, so images falls back to null.
            return localConstructor.newInstance(directionType, images, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SnapShot?) {
        // A null SnapShot is rejected here; to write null, the adapter must be wrapped with
        // nullSafe.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("directionType")
        nullableIntAdapter.toJson(writer, value.directionType)

        writer.name("images")
        nullableListOfImageAdapter.toJson(writer, value.images)

        writer.endObject()
    }
}
