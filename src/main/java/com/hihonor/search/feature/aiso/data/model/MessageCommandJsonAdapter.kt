/*
 * Converts MessageCommand to and from a JSON object with index, head and body keys, each optional.
 * Separate adapters from Moshi handle the boxed Int, the nested MessageCommandHead and the String
 * body. fromJson tracks present keys in a bit mask and calls the primary constructor only when all
 * three appeared. Otherwise it calls the reflected default-argument constructor, which is cached
 * across calls. toJson writes all three keys in order.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessageCommandJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MessageCommand>() {
    private val nameOptions: JsonReader.Options = JsonReader.Options.of("index", "head", "body")

    /**
     * javaObjectType asks for the boxed Integer adapter because index is nullable.
     */
    private val indexAdapter = moshi.adapter<Int>(Int::class.javaObjectType, emptySet(), "index")
    private val headAdapter = moshi.adapter<MessageCommandHead>(MessageCommandHead::class.java, emptySet(), "head")
    private val bodyAdapter = moshi.adapter<String>(String::class.java, emptySet(), "body")

    @Volatile
    private var cachedConstructor: Constructor<MessageCommand>? = null

    override fun fromJson(reader: JsonReader): MessageCommand {
        var index: Int? = null
        var head: MessageCommandHead? = null
        var body: String? = null
        // Bits 0, 1 and 2 stand for index, head and body; reading a key clears its bit, even when
        // its value is null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(nameOptions)) {
                0 -> {
                    index = indexAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    head = headAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    body = bodyAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF8 is -1 with the low three bits cleared. If only body arrived, the mask is
        // 0xFFFFFFFB, leaving bits 0 and 1 set so index and head take their defaults.
        return if (mask == 0xFFFFFFF8.toInt()) {
            MessageCommand(index = index, head = head, body = body)
        } else {
            val constructor =
                (
                    cachedConstructor
                        ?: MessageCommand::class.java.getDeclaredConstructor(
                            Int::class.javaObjectType,
                            MessageCommandHead::class.java,
                            kotlin.String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { cachedConstructor = it }
                )

            // The trailing null fills the DefaultConstructorMarker parameter.
            constructor.newInstance(index, head, body, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: MessageCommand?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("index")
        indexAdapter.toJson(writer, value.index)
        writer.name("head")
        headAdapter.toJson(writer, value.head)
        writer.name("body")
        bodyAdapter.toJson(writer, value.body)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MessageCommand)"
}
