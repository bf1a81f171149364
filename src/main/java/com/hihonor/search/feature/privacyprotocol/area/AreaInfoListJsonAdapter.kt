/*
 * Converts AreaInfoList to and from a JSON object with the keys lastCountry and dr1 to dr5. The
 * first key goes through a nullable String adapter, and the other five share one nullable AreaInfo
 * adapter. fromJson records the keys it sees in a bitmask. If all six are present, it calls the
 * primary constructor. Otherwise it calls Kotlin's default-argument constructor by reflection, so
 * missing keys take the class's own defaults. toJson writes all six keys in options order.
 */
package com.hihonor.search.feature.privacyprotocol.area

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AreaInfoListJsonAdapter(moshi: Moshi) : JsonAdapter<AreaInfoList>() {
    /**
     * The position of each name is the index selectName returns in fromJson and also fixes the
     * mask bit that branch clears, so reordering names means renumbering both.
     */
    private val options = JsonReader.Options.of("lastCountry", "dr1", "dr2", "dr3", "dr4", "dr5")

    private val nullableStringAdapter =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "lastCountry",
        )

    /**
     * This one adapter reads and writes all five dr keys; the "dr1" argument does not tie it to
     * that key.
     */
    private val nullableAreaInfoAdapter =
        moshi.adapter<AreaInfo?>(
            AreaInfo::class.java,
            emptySet(),
            "dr1",
        )

    /**
     * Looked up on the first read that lacks a key and reused afterwards; if two threads race,
     * each stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<AreaInfoList>? = null

    @Suppress("LocalVariableName")
    override fun fromJson(reader: JsonReader): AreaInfoList {
        var lastCountry: String? = null
        var dr1: AreaInfo? = null
        var dr2: AreaInfo? = null
        var dr3: AreaInfo? = null
        var dr4: AreaInfo? = null
        var dr5: AreaInfo? = null
        // Bits 0 to 5 stand for lastCountry and dr1 to dr5; each key read clears its bit, so a bit
        // still set means the key was absent, while a key given as JSON null clears its bit and
        // passes null instead of the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped with their whole value, nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    lastCountry = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    dr1 = nullableAreaInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    dr2 = nullableAreaInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    dr3 = nullableAreaInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    dr4 = nullableAreaInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    dr5 = nullableAreaInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 is -1 with only the low six bits cleared; with just lastCountry and dr1
        // present the mask is 0xfffffffc, so dr2 to dr5 fall to defaults.
        return if (mask0 == 0xffffffc0.toInt()) {
            AreaInfoList(lastCountry, dr1, dr2, dr3, dr4, dr5)
        } else {
            val localConstructor: Constructor<AreaInfoList> =
                constructorRef
                    ?: AreaInfoList::class.java.getDeclaredConstructor(
                        String::class.java, AreaInfo::class.java, AreaInfo::class.java,
                        AreaInfo::class.java, AreaInfo::class.java, AreaInfo::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
            localConstructor.newInstance(
                lastCountry,
                dr1,
                dr2,
                dr3,
                dr4,
                dr5,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AreaInfoList?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lastCountry")
        nullableStringAdapter.toJson(writer, value_.lastCountry)
        writer.name("dr1")
        nullableAreaInfoAdapter.toJson(writer, value_.dr1)
        writer.name("dr2")
        nullableAreaInfoAdapter.toJson(writer, value_.dr2)
        writer.name("dr3")
        nullableAreaInfoAdapter.toJson(writer, value_.dr3)
        writer.name("dr4")
        nullableAreaInfoAdapter.toJson(writer, value_.dr4)
        writer.name("dr5")
        nullableAreaInfoAdapter.toJson(writer, value_.dr5)
        writer.endObject()
    }

    /**
     * Capacity 34 is the exact result length: 21 prefix characters, 12 for the class name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("AreaInfoList").append(')')
    }
}
