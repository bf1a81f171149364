/*
 * Converts between JSON objects and TopCardsVo with Moshi. fromJson reads the four keys through
 * typed delegates and clears one bit of mask0 per key seen. It calls the primary constructor when
 * all four appeared, or the cached reflective defaults constructor otherwise. toJson writes all
 * four keys back in the same order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TopCardsVoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TopCardsVo>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "topCardVos",
        "topTitle",
        "gamePosition",
        "supportAutoDownLoad",
    )

    /**
     * The type is built with Types.newParameterizedType so that Moshi parses the array as
     * List<TopCardVos>, reading each element with whatever adapter Moshi resolves for TopCardVos.
     */
    private val nullableMutableListOfTopCardVosAdapter: JsonAdapter<List<TopCardVos>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TopCardVos::class.java),
            setOf(),
            "topCardVos",
        )

    /**
     * Serves both topTitle and gamePosition.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        setOf(),
        "topTitle",
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        setOf(),
        "supportAutoDownLoad",
    )

    @Volatile
    private var constructorRef: Constructor<TopCardsVo>? = null

    override fun fromJson(reader: JsonReader): TopCardsVo {
        var topCardVos: List<TopCardVos>? = null
        var topTitle: String? = null
        var gamePosition: String? = null
        // Starts as null although the class default is false. This value is kept only when the key
        // is present, even if it holds null; an absent key yields false through the mask.
        var supportAutoDownLoad: Boolean? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys and their values are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    topCardVos = nullableMutableListOfTopCardVosAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    topTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    gamePosition = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    supportAutoDownLoad = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
            }
        }
        reader.endObject()
        // Worked case: {"topTitle":"x"} clears only bit 1, leaving mask0 = 0xFFFFFFFD, which is
        // not ~0xF. The defaults constructor therefore runs, and supportAutoDownLoad becomes false
        // rather than null.
        if (mask0 == 0x0000000f.inv()) {
            return TopCardsVo(
                topCardVos = topCardVos,
                topTitle = topTitle,
                gamePosition = gamePosition,
                supportAutoDownLoad = supportAutoDownLoad,
            )
        }
        // Looked up once and then cached. The parameters are the four properties, the Int mask of
        // missing fields, and the marker type that selects the defaults constructor.
        val localConstructor = constructorRef ?: TopCardsVo::class.java.getDeclaredConstructor(
            List::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaObjectType,
            Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        return localConstructor.newInstance(
            topCardVos,
            topTitle,
            gamePosition,
            supportAutoDownLoad,
            mask0,
            null,
        )
    }

    /**
     * Rejects a null value, then writes all four keys, including nulls where the writer serializes
     * them.
     */
    override fun toJson(writer: JsonWriter, value_: TopCardsVo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("topCardVos")
        nullableMutableListOfTopCardVosAdapter.toJson(writer, value_.topCardVos)
        writer.name("topTitle")
        nullableStringAdapter.toJson(writer, value_.topTitle)
        writer.name("gamePosition")
        nullableStringAdapter.toJson(writer, value_.gamePosition)
        writer.name("supportAutoDownLoad")
        nullableBooleanAdapter.toJson(writer, value_.supportAutoDownLoad)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("TopCardsVo").append(')')
    }
}
