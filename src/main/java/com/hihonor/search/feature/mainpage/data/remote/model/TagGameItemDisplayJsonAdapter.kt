/*
 * Converts JSON objects to and from TagGameItemDisplay, reading the secondLine and thirdLine keys
 * with one shared GameItemDisplayConfig adapter and skipping any other key. fromJson records which
 * keys appeared in a bit mask. It then calls the constructor directly when both keys were present,
 * and otherwise calls a reflectively found defaults constructor cached in constructorRef. toJson
 * always writes both keys back.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TagGameItemDisplayJsonAdapter (
    moshi: Moshi
) : JsonAdapter<TagGameItemDisplay>() {

    private val options: JsonReader.Options = JsonReader.Options.of("secondLine", "thirdLine")

    private val nullableGameItemDisplayConfigAdapter: JsonAdapter<GameItemDisplayConfig?> =
        moshi.adapter(GameItemDisplayConfig::class.java, emptySet(), "secondLine")

    @Volatile
    private var constructorRef: Constructor<TagGameItemDisplay>? = null

    override fun fromJson(reader: JsonReader): TagGameItemDisplay? {
        var secondLine: GameItemDisplayConfig? = null
        var thirdLine: GameItemDisplayConfig? = null

        // Bit 0 stands for secondLine and bit 1 for thirdLine, and a key with JSON null still
        // clears its bit. When both keys are present the mask is -1 and ~1 and ~2 = -4, which is
        // the 0xFFFFFFFC checked below.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { secondLine = nullableGameItemDisplayConfigAdapter.fromJson(reader); mask = mask and 1.inv() }
                1 -> { thirdLine = nullableGameItemDisplayConfigAdapter.fromJson(reader); mask = mask and 2.inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        if (mask == 0xFFFFFFFC.toInt()) return TagGameItemDisplay(secondLine, thirdLine)

        // Reached when a key is missing: for example, a body with only secondLine gives mask -2,
        // so the defaults constructor fills thirdLine with its default, null. The looked-up
        // constructor is stored in constructorRef and reused by later calls.
        val localConstructor = constructorRef ?: TagGameItemDisplay::class.java.getDeclaredConstructor(
            GameItemDisplayConfig::class.java,
            GameItemDisplayConfig::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        return localConstructor.newInstance(
            secondLine,
            thirdLine,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: TagGameItemDisplay?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("secondLine")
        nullableGameItemDisplayConfigAdapter.toJson(writer, value.secondLine)
        writer.name("thirdLine")
        nullableGameItemDisplayConfigAdapter.toJson(writer, value.thirdLine)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TagGameItemDisplay)"
}
