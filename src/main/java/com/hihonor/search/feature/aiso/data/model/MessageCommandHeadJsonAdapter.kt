/*
 * Converts MessageCommandHead to and from a JSON object with optional namespace and name strings.
 * fromJson records in a bit mask which keys were present. When both were present it calls the
 * primary constructor. Otherwise it calls the synthetic default-argument constructor, found by
 * reflection and cached. toJson writes both keys in a fixed order.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessageCommandHeadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MessageCommandHead>() {
    private val nameOptions: JsonReader.Options = JsonReader.Options.of("namespace", "name")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "namespace")

    /**
     * Looked up on the first object that lacks a key; if two threads race, each stores an equal
     * constructor.
     */
    @Volatile
    private var cachedConstructor: Constructor<MessageCommandHead>? = null

    override fun fromJson(reader: JsonReader): MessageCommandHead {
        var namespace: String? = null
        var name: String? = null
        // All bits set means every parameter still takes its default; bit 0 is namespace, bit 1 is
        // name, and reading a key clears its bit even when the JSON value is null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(nameOptions)) {
                0 -> {
                    namespace = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With both keys seen the mask is 0xFFFFFFFC. If only name was present, the mask is -1 and
        // not 2, which is 0xFFFFFFFD; bit 0 stays set, so the synthetic constructor gives
        // namespace its declared default.
        return if (mask == 0xFFFFFFFC.toInt()) {
            MessageCommandHead(namespace = namespace, name = name)
        } else {
            val constructor =
                (
                    cachedConstructor
                        ?: MessageCommandHead::class.java.getDeclaredConstructor(
                            kotlin.String::class.java,
                            kotlin.String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { cachedConstructor = it }
                )

            constructor.newInstance(namespace, name, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: MessageCommandHead?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("namespace")
        stringAdapter.toJson(writer, value.namespace)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MessageCommandHead)"
}
