/*
 * Converts ChatOutlineReq to and from a JSON object, passing each of its five values to a per-type
 * adapter that Moshi supplies when the adapter is built. While reading, a bit mask records whether
 * aiType and llmCode appeared. When both appeared, the constructor is called directly. Otherwise a
 * reflective constructor that applies the declared defaults is looked up once and cached. Writing
 * emits all five keys in a fixed order.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ChatOutlineReqJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChatOutlineReq>() {

    /**
     * The order of these names sets the indices that selectName returns in fromJson, from 0 for
     * contentInfo to 4 for llmCode, so the when branches must follow it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "contentInfo",
            "device",
            "session",
            "aiType",
            "llmCode",
        )

    /**
     * Despite the "nullable" in their names, this adapter and the device and session adapters feed
     * fromJson branches that throw on an explicit JSON null.
     */
    private val nullableOutlineContentAdapter: JsonAdapter<OutlineContent> =
        moshi.adapter(
            OutlineContent::class.java,
            emptySet(),
            "contentInfo",
        )

    private val nullableChatDeviceAdapter: JsonAdapter<ChatDevice> =
        moshi.adapter(
            ChatDevice::class.java,
            emptySet(),
            "device",
        )

    private val nullableSessionAdapter: JsonAdapter<Session> =
        moshi.adapter(
            Session::class.java,
            emptySet(),
            "session",
        )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "aiType",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "llmCode",
    )

    /**
     * This is the default-arguments constructor, looked up on the first read that lacks aiType or
     * llmCode and reused afterwards. It is volatile so a reference stored by one thread is seen by
     * others.
     */
    @Volatile
    private var constructorRef: Constructor<ChatOutlineReq>? = null

    override fun fromJson(reader: JsonReader): ChatOutlineReq {
        var result0: OutlineContent? = null
        var result1: ChatDevice? = null
        var result2: Session? = null
        var result3 = 0
        var result4: String? = null
        // The mask starts with every bit set, and a set bit tells the default constructor to use
        // that parameter's default. Only bit 3 (aiType) and bit 4 (llmCode) are ever cleared.
        var mask6 = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(this.options)) {
                0 -> {
                    result0 = nullableOutlineContentAdapter
                        .fromJson(reader) ?:
                            throw Util.unexpectedNull("contentInfo", "contentInfo",
                                reader)

                }
                1 -> {
                    result1 = nullableChatDeviceAdapter
                        .fromJson(reader) ?:
                            throw Util.unexpectedNull("device", "device", reader)

                }
                2 -> {
                    result2 = nullableSessionAdapter
                        .fromJson(reader) ?:
                            throw Util.unexpectedNull("session", "session", reader)

                }
                3 -> {
                    // aiType may be left out, but an explicit null throws, because the value is a
                    // non-null Int.
                    result3 = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("aiType", "aiType", reader)
                    mask6 = mask6 and 0xfffffff7.toInt()
                }
                4 -> {
                    // An explicit null llmCode is kept and still counts as present.
                    result4 = nullableStringAdapter.fromJson(reader)
                    mask6 = mask6 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe7 is all ones with bits 3 and 4 cleared, so both defaultable keys were read.
        // For example, a body that lacks llmCode leaves the mask at 0xfffffff7 and takes the else
        // branch.
        if (mask6 == 0xffffffe7.toInt()) {
            return ChatOutlineReq(
                result0 ?: throw Util.missingProperty("contentInfo", "contentInfo", reader),
                result1 ?: throw Util.missingProperty("device", "device", reader),
                result2 ?: throw Util.missingProperty("session", "session", reader),
                result3,
                result4
            )
        } else {
            val localConstructor: Constructor<ChatOutlineReq> = this.constructorRef ?:
                    ChatOutlineReq::class.java.getDeclaredConstructor(
                    OutlineContent::class.java,
                    ChatDevice::class.java,
                    Session::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // contentInfo, device and session are still required here. result3 is passed as 0, but
            // it is ignored when bit 3 is set. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                result0 ?: throw Util.missingProperty("contentInfo", "contentInfo", reader),
                result1 ?: throw Util.missingProperty("device", "device", reader),
                result2 ?: throw Util.missingProperty("session", "session", reader),
                result3,
                result4,
                mask6,
                null
            )
        }
    }

    /**
     * A null value throws instead of writing JSON null, and nullSafe() adds null support.
     */
    override fun toJson(writer: JsonWriter, value: ChatOutlineReq?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contentInfo")
        nullableOutlineContentAdapter.toJson(writer, value.contentInfo)
        writer.name("device")
        nullableChatDeviceAdapter.toJson(writer, value.device)
        writer.name("session")
        nullableSessionAdapter.toJson(writer, value.session)
        writer.name("aiType")
        intAdapter.toJson(writer, value.aiType)
        writer.name("llmCode")
        nullableStringAdapter.toJson(writer, value.llmCode)
        writer.endObject()
    }

    /**
     * The capacity of 36 equals the length of the built string.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ChatOutlineReq").append(')') }
}
