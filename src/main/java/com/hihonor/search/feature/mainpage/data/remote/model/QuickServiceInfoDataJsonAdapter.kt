/*
 * Converts QuickServiceInfoData to and from JSON with Moshi. fromJson reads the object's keys and
 * hands the "list" value to a nested list adapter. It records in a bitmask whether that key
 * appeared, and the mask then picks either the plain constructor or a reflective constructor that
 * applies defaults. toJson always writes the single "list" key.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QuickServiceInfoDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QuickServiceInfoData>() {

    /**
     * Index 0 of these options is the only key recognised, and selectName returns -1 for anything
     * else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("list")

    private val nullableMutableListOfQuickServiceListDataAdapter: JsonAdapter<MutableList<QuickServiceListData>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                QuickServiceListData::class.java,
            ),
            emptySet(),
            "list",
        )

    @Volatile
    private var constructorRef: Constructor<QuickServiceInfoData>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(QuickServiceInfoData)")
    }

    override fun fromJson(reader: JsonReader): QuickServiceInfoData {
        var localReader = reader
        localReader.beginObject()
        var list: MutableList<QuickServiceListData>? = null
        // Bit 0 set means "list" was absent and should take its default; starting at -1 marks
        // every parameter as defaulted.
        var mask0 = -1
        while (localReader.hasNext()) {
            when (localReader.selectName(this.options)) {
                -1 -> {
                    localReader.skipName()
                    localReader.skipValue()
                }

                0 -> {
                    list = this.nullableMutableListOfQuickServiceListDataAdapter.fromJson(localReader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        localReader.endObject()
        // -2 is -1 with bit 0 cleared, so the key was present and the primary constructor can be
        // called directly.
        if (mask0 == -2) {
            return QuickServiceInfoData(list)
        }
        val localConstructor = this.constructorRef ?: QuickServiceInfoData::class.java.getDeclaredConstructor(
            MutableList::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }
        // A mask of -1 makes the default-aware constructor fill list with its declared default,
        // null; the trailing null fills the marker slot.
        return localConstructor.newInstance(
            list,  /* param index 0 */
            mask0,  /* param index 1 */
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: QuickServiceInfoData?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("list")
        this.nullableMutableListOfQuickServiceListDataAdapter.toJson(writer, value_.list)
        writer.endObject()
    }
}
