/*
 * Converts EndChatReq to and from JSON with Moshi, handing session and device to their own
 * adapters. In fromJson, session and device are required and have no mask bits, while reading
 * aiType or llmCode clears bit 2 or 3. If both optional keys were present the plain constructor is
 * used; otherwise a cached defaults constructor fills in the missing ones.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EndChatReqJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EndChatReq>() {
    private val options: JsonReader.Options = JsonReader.Options.of("session",
            "device", "aiType", "llmCode")

    private val sessionAdapter: JsonAdapter<Session> = moshi.adapter(Session::class.java,
        emptySet(), "session")

    private val chatDeviceAdapter: JsonAdapter<ChatDevice> = moshi.adapter(ChatDevice::class.java,
        emptySet(), "device")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "aiType")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "llmCode")

    @Volatile
    private var constructorRef: Constructor<EndChatReq>? = null

    override fun toString(): String = "GeneratedJsonAdapter(EndChatReq)"

    override fun fromJson(reader: JsonReader): EndChatReq {
        var session: Session? = null
        var device: ChatDevice? = null
        // The starting 0 is only a placeholder: when the aiType key is absent, bit 2 stays set and
        // the constructor default of 1 replaces it.
        var aiType: Int? = 0
        var llmCode: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for a required key fails here with unexpectedNull, while an
                // absent key fails later with missingProperty.
                0 -> session = sessionAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("session", "session", reader)
                1 -> device = chatDeviceAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("device", "device", reader)
                2 -> {
                    // aiType is a non-null Int, so a JSON null is rejected even though the key
                    // itself may be left out.
                    aiType = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("aiType", "aiType", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    llmCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff3 has only bits 2 and 3 clear, the two optional parameters; a body with just
        // session and device leaves mask0 at -1, so the else branch runs and aiType becomes 1 and
        // llmCode null.
        return if (mask0 == 0xfffffff3.toInt()) {
            EndChatReq(
                session = session ?: throw Util.missingProperty("session", "session", reader),
                device = device ?: throw Util.missingProperty("device", "device", reader),
                aiType = aiType!!,
                llmCode = llmCode,
            )
        } else {
            // The parameter types must follow the data class order: Session, ChatDevice, int,
            // String, then the int mask and the marker.
            val localConstructor: Constructor<EndChatReq> = this.constructorRef ?:
                    EndChatReq::class.java.getDeclaredConstructor(Session::class.java,
                    ChatDevice::class.java, Int::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            localConstructor.newInstance(
                session ?: throw Util.missingProperty("session", "session", reader),
                device ?: throw Util.missingProperty("device", "device", reader),
                aiType,
                llmCode,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: EndChatReq?) {
        // A null object throws instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // aiType is always written, and llmCode is passed to the writer even when null.
        writer.beginObject()
        writer.name("session")
        sessionAdapter.toJson(writer, value.session)
        writer.name("device")
        chatDeviceAdapter.toJson(writer, value.device)
        writer.name("aiType")
        intAdapter.toJson(writer, value.aiType)
        writer.name("llmCode")
        nullableStringAdapter.toJson(writer, value.llmCode)
        writer.endObject()
    }
}
