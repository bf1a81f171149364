/*
 * Reads and writes RecommendDataState through Moshi delegate adapters as a two-property JSON
 * object holding a nullable Boolean isShow and a nullable Int maxCounts. fromJson records which
 * names appeared in a two-bit mask. It then either calls the constructor directly or uses a cached
 * default-argument constructor to fill in the missing ones, and toJson writes both names back.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.feature.mainpage.data.remote.model.AssociatePageCfg.RecommendDataState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class AssociatePageCfg_RecommendDataStateJsonAdapter(moshi: Moshi) :
    JsonAdapter<RecommendDataState>() {
    /**
     * Index 0 is isShow (bit 0x1) and index 1 is maxCounts (bit 0x2).
     */
    private val options: Options =
        Options.of("isShow", "maxCounts")

    /**
     * A boxed Boolean, so isShow can be null; an explicit JSON null clears the bit and overrides
     * the default.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "isShow",
        )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "maxCounts",
        )

    @Volatile
    private var constructorRef: Constructor<RecommendDataState>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(AssociatePageCfg.RecommendDataState)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): RecommendDataState {
        reader.beginObject()
        var isShow: Boolean? = null
        var maxCounts: Int? = null
        // Each cleared bit marks a property read from JSON; the others take the constructor defaults.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isShow = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    maxCounts = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means both bits are cleared. An object with only isShow gives -2 and an empty object
        // gives -1; both go through the reflective constructor, where every bit still set picks
        // the default.
        if (mask0 == -4) {
            return RecommendDataState(
                isShow,
                maxCounts,
            )
        }
        // Both value parameters are boxed types because the properties are nullable; only the mask
        // is the primitive int, and it is followed by the marker slot.
        val localConstructor: Constructor<RecommendDataState> =
            this.constructorRef
                ?: RecommendDataState::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
        // null fills the marker slot, and mask0 tells the constructor which of isShow and
        // maxCounts to default.
        return localConstructor.newInstance(
            isShow,
            maxCounts,
            mask0,
            null,
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value: RecommendDataState?,
    ) {
        // Refuses null input; wrap this adapter with nullSafe() for nullable values.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("isShow")
        nullableBooleanAdapter.toJson(writer, value.isShow)

        writer.name("maxCounts")
        nullableIntAdapter.toJson(writer, value.maxCounts)

        writer.endObject()
    }
}
