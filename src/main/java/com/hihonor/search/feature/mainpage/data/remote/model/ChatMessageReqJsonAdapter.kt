/*
 * Converts ChatMessageReq to and from JSON with Moshi. fromJson reads fields by their index in
 * options and tracks in a bit mask whether the defaulted role parameter appeared. It then builds
 * the object through either the primary constructor or the Kotlin default-argument constructor,
 * which it looks up once and caches. toJson always writes both content and role.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ChatMessageReq 的 JSON 适配器
 */
class ChatMessageReqJsonAdapter(moshi: Moshi) : JsonAdapter<ChatMessageReq>() {
    /**
     * The order matters: selectName returns 0 for content and 1 for role, matching the when
     * branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("content", "role")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "content")

    /**
     * A lookup made on one thread is visible to others; if two threads race, the lookup simply
     * runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<ChatMessageReq>? = null

    override fun fromJson(reader: JsonReader): ChatMessageReq {
        var constructorRef = constructorRef
        // All bits set means every defaulted parameter is missing; bit 1 (value 2) stands for
        // role.
        var mask0 = -1
        var content: String? = null
        var role: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    content = stringAdapter.fromJson(reader)
                    if (content == null) {
                        throw Util.unexpectedNull("content", "content", reader)
                    }
                }
                1 -> {
                    role = stringAdapter.fromJson(reader)
                    if (role == null) {
                        throw Util.unexpectedNull("role", "role", reader)
                    }
                    // Clears bit 1 to mark role as given, so -1 becomes 0xFFFFFFFD.
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Role was present, so the primary constructor can be called; otherwise the default
        // constructor fills in role from the mask.
        if (mask0 == 0xFFFFFFFD.toInt()) {
            if (content == null) {
                throw Util.missingProperty("content", "content", reader)
            }
            return ChatMessageReq(content = content, role = role!!)
        } else {
            constructorRef = constructorRef ?: ChatMessageReq::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker slot.
            val instance =
                constructorRef.newInstance(content ?: throw Util.missingProperty("content", "content", reader), role, mask0, null)
            return instance
        }
    }

    override fun toJson(writer: JsonWriter, value: ChatMessageReq?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("role")
        stringAdapter.toJson(writer, value.role)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ChatMessageReq)"
}
