/*
 * Maps ChatChoice to and from a JSON object with the keys finishReason and message. The message
 * value goes through whatever adapter Moshi resolves for Message. fromJson clears bit 0 or 1 of a
 * mask for each key it reads. It calls the plain constructor only when both keys were present;
 * otherwise it uses a cached reflective defaults constructor. toJson writes both keys in a fixed
 * order.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ChatChoiceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChatChoice>() {
    private val options: JsonReader.Options = JsonReader.Options.of("finishReason", "message")

    private val finishReasonAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "finishReason")

    /**
     * Resolved once, when this adapter is constructed, and reused for every message value.
     */
    private val messageAdapter: JsonAdapter<Message?> = moshi.adapter<Message?>(Message::class.java,
        emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<ChatChoice>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ChatChoice").append(')')
    }

    override fun fromJson(reader: JsonReader): ChatChoice {
        var finishReason: String? = null
        var message: Message? = null
        // Bit 0 stands for finishReason and bit 1 for message; a bit left set means that parameter
        // takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // finishReason
                    finishReason = finishReasonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // message
                    message = messageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys read gives 0xfffffffc. {"message":{}} gives 0xfffffffe, with bit 0 still set,
        // so finishReason takes its default on the reflective path.
        return if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ChatChoice(
                finishReason = finishReason,
                message = message
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ChatChoice> = this.constructorRef ?:
                ChatChoice::class.java.getDeclaredConstructor(String::class.java, Message::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter that sets the defaults constructor
            // apart from the normal one.
            localConstructor.newInstance(
                finishReason,
                message,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChatChoice?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in a fixed order; how a null value is written is left to the writer
        // and the nested adapter.
        writer.beginObject()
        writer.name("finishReason")
        finishReasonAdapter.toJson(writer, value_.finishReason)
        writer.name("message")
        messageAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
