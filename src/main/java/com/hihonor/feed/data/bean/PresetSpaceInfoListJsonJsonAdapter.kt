/*
 * Converts PresetSpaceInfoListJson to and from a JSON object. fromJson routes each key by its
 * index in options to a nullable adapter from Moshi and tracks the keys it has seen in a bit mask.
 * That mask picks either the plain constructor or the reflected default-argument constructor, and
 * toJson writes both keys in a fixed order.
 */
package com.hihonor.feed.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PresetSpaceInfoListJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PresetSpaceInfoListJson>() {
    /**
     * selectName returns indexes in this order, so index 0 must stay presetSpaceCode and index 1
     * must stay configs to match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("presetSpaceCode", "configs")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "presetSpaceCode")

    private val nullableListOfConfigListJsonAdapter:
            JsonAdapter<List<ConfigListJson>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ConfigListJson::class.java), emptySet(), "configs")

    @Volatile
    private var constructorRef: Constructor<PresetSpaceInfoListJson>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PresetSpaceInfoListJson)"

    override fun fromJson(reader: JsonReader): PresetSpaceInfoListJson {
        var presetSpaceCode: String? = null
        var configs: List<ConfigListJson>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    presetSpaceCode = nullableStringAdapter.fromJson(reader)
                    // The bits start all set, and reading a key clears its bit, even when the
                    // value is an explicit null.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    configs = nullableListOfConfigListJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means bits 0 and 1 are both cleared. If only presetSpaceCode is read, the mask is -2,
        // so the set bit 1 tells the constructor to give configs its default.
        return if (mask0 == -4) {
            PresetSpaceInfoListJson(
                presetSpaceCode = presetSpaceCode,
                configs = configs,
            )
        } else {
            val localConstructor = constructorRef ?: PresetSpaceInfoListJson::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            localConstructor.newInstance(
                presetSpaceCode,
                configs,
                /* mask = */ mask0,
                /* DefaultConstructorMarker = */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PresetSpaceInfoListJson?) {
        // Null input throws here; wrap this adapter with nullSafe() to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("presetSpaceCode")
        nullableStringAdapter.toJson(writer, value.presetSpaceCode)
        writer.name("configs")
        nullableListOfConfigListJsonAdapter.toJson(writer, value.configs)
        writer.endObject()
    }
}
