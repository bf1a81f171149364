/*
 * Converts AssociatePageInfo to and from a JSON object with Moshi. fromJson matches keys against
 * the options table and clears a bit in mask0 for each field it reads. It then calls the plain
 * constructor if every field was present. Otherwise it calls a default-argument constructor, found
 * reflectively and cached in constructorRef, so the class default of 5 applies. toJson writes the
 * single field.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class AssociatePageInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AssociatePageInfo>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("recommendSupportType")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "recommendSupportType")

    @Volatile
    private var constructorRef: Constructor<AssociatePageInfo>? = null

    override fun fromJson(reader: JsonReader): AssociatePageInfo {
        var recommendSupportType: Int = 0
        // Bit 0 set means recommendSupportType was not seen, and -1 starts with every bit set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null makes the adapter return null, which throws here because the
                    // field is a non-null Int.
                    recommendSupportType = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "recommendSupportType", "recommendSupportType", reader
                        )
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"recommendSupportType":3} leaves mask0 at -2 and uses the plain constructor.
        // With {} the mask stays -1, so the reflective path passes mask -1 and the object gets 5
        // rather than the placeholder 0.
        return if (mask0 == -2) {
            AssociatePageInfo(recommendSupportType)
        } else {
            val localConstructor: Constructor<AssociatePageInfo> =
                constructorRef ?: AssociatePageInfo::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            localConstructor.newInstance(
                recommendSupportType, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AssociatePageInfo?) {
        // A null argument throws IllegalArgumentException instead of writing JSON null.
        requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("recommendSupportType")
        intAdapter.toJson(writer, value_.recommendSupportType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AssociatePageInfo)"
}
