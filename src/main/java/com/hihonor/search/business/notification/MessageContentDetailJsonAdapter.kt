/*
 * Converts MessageContentDetail to and from JSON with Moshi, reading the single content key and
 * skipping any other key. fromJson uses a bitmask to track whether content appeared. It uses the
 * plain constructor when content appeared and a cached reflective defaults constructor when it did
 * not. toJson writes the one field through the nullable string adapter.
 */
package com.hihonor.search.business.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessageContentDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MessageContentDetail>() {
    private val options: JsonReader.Options = JsonReader.Options.of("content")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "content")
    @Volatile
    private var constructorRef: Constructor<MessageContentDetail>? = null
    override fun fromJson(reader: JsonReader): MessageContentDetail = reader.run {
        var content: String? = null
        // Bit 0 stands for content; reading that key clears it, which gives -2.
        var mask = -1
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                -1 -> {
                    skipName()
                    skipValue()
                }
                0 -> {
                    content = nullableStringAdapter.fromJson(this)
                    mask = mask and (0xFFFF_FFFF - 1).toInt()
                }
            }
        }
        endObject()
        // An object such as {} leaves mask at -1, so the else branch runs and the defaults
        // constructor supplies null for content.
        return if (mask == -2) {
            MessageContentDetail(content = content)
        } else {
            // Looked up once and stored; a race between threads only repeats the lookup.
            val localConstructor: Constructor<MessageContentDetail> = this@MessageContentDetailJsonAdapter.constructorRef ?:
            MessageContentDetail::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this@MessageContentDetailJsonAdapter.constructorRef = it }
            localConstructor.newInstance(content, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: MessageContentDetail?) {
        // Callers that need to write null must wrap this adapter with nullSafe, as the message
        // says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("content")
            nullableStringAdapter.toJson(writer, value.content)
            endObject()
        }
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("MessageContentDetail")
            .append(')')
    }
}
