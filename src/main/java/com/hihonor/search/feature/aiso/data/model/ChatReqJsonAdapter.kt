/*
 * Reads and writes ChatReq as a JSON object with Moshi, handing each property to an adapter
 * obtained once from the Moshi instance when the adapter is built. fromJson matches names against
 * the options table, fills local variables and uses a bitmask to track which defaulted properties
 * were read. It then builds the object with the plain constructor, or, if any defaulted property
 * was absent, with the default-argument constructor found by reflection and cached in
 * constructorRef. toJson writes all eleven properties in a fixed order.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ChatReqJsonAdapter(moshi: Moshi) : JsonAdapter<ChatReq>() {
    /**
     * Each name's position here is the case number that selectName returns in fromJson, so
     * reordering this list means renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("messageList", "lang", "device", "aiType",
            "supportInfo", "encryptedData", "cityName", "scene", "llmCode", "searchType",
            "session")

    private val messageListAdapter: JsonAdapter<List<ChatMessageReq>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ChatMessageReq::class.java),
            emptySet(), "messageList")

    private val langAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "lang")

    private val deviceAdapter: JsonAdapter<ChatDevice> =
            moshi.adapter(ChatDevice::class.java, emptySet(), "device")

    private val aiTypeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "aiType")

    private val supportInfoAdapter: JsonAdapter<AisoSupportInfo> =
            moshi.adapter(AisoSupportInfo::class.java, emptySet(), "supportInfo")

    /**
     * Shared by all five optional string properties, encryptedData through searchType; the name
     * passed only labels errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "encryptedData")

    private val sessionAdapter: JsonAdapter<Session> = moshi.adapter(Session::class.java, emptySet(),
            "session")

    @Volatile
    private var constructorRef: Constructor<ChatReq>? = null

    override public fun fromJson(reader: JsonReader): ChatReq {
        var messageList: List<ChatMessageReq>? = null
        var lang: String? = null
        var device: ChatDevice? = null
        var aiType: Int? = 0
        var supportInfo: AisoSupportInfo? = null
        var encryptedData: String? = null
        var cityName: String? = null
        var scene: String? = null
        var llmCode: String? = null
        var searchType: String? = null
        var session: Session? = null
        // Bits 3 to 10 stand for the defaulted properties aiType through session, in options
        // order. Reading a name clears its bit, and a bit still set later tells the constructor to
        // use that default. Bits 0 to 2 (messageList, lang, device) are never cleared because
        // those properties have no default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A required property given as JSON null fails here; one that is absent fails
                    // only after the loop, with missingProperty.
                    messageList = messageListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageList",
                            "messageList", reader)
                }
                1 -> {
                    lang = langAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lang", "lang",
                            reader)
                }
                2 -> {
                    device = deviceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device",
                            "device", reader)
                }
                3 -> {
                    aiType = aiTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aiType",
                            "aiType", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    supportInfo = supportInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("supportInfo",
                            "supportInfo", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    // Optional values accept JSON null and still clear their bit, so an explicit
                    // null replaces the default instead of falling back to it.
                    encryptedData = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    cityName = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    scene = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    llmCode = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    searchType = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    session = sessionAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffff807 is -1 with bits 3 to 10 cleared, meaning every defaulted property was read.
        // If only scene is missing, bit 7 stays set, the mask becomes 0xfffff887, and the
        // reflective path below runs.
        if (mask == 0xfffff807.toInt()) {
            // All parameters with defaults were present, call the constructor directly.
            return ChatReq(messageList = messageList ?: throw Util.missingProperty("messageList",
                    "messageList", reader), lang = lang ?: throw Util.missingProperty("lang", "lang",
                    reader), device = device ?: throw Util.missingProperty("device", "device", reader),
                    aiType = aiType!!, supportInfo = supportInfo as AisoSupportInfo, encryptedData = encryptedData,
                    cityName = cityName, scene = scene, llmCode = llmCode, searchType = searchType,
                    session = session)
        }
        // At least one parameter was absent, call the synthetic constructor which applies
        // the defaults selected by the mask.
        var localConstructor: Constructor<ChatReq>? = constructorRef
        if (localConstructor == null) {
            // The parameter types must mirror ChatReq's constructor: the eleven properties, then
            // the Int mask, then the marker type. Otherwise getDeclaredConstructor throws
            // NoSuchMethodException.
            localConstructor = ChatReq::class.java.getDeclaredConstructor(List::class.java, String::class.java,
            ChatDevice::class.java, Int::class.java, AisoSupportInfo::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, Session::class.java, Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        val result = localConstructor.newInstance(
                messageList ?: throw Util.missingProperty("messageList", "messageList", reader),
                lang ?: throw Util.missingProperty("lang", "lang", reader),
                device ?: throw Util.missingProperty("device", "device", reader), aiType, supportInfo,
                encryptedData, cityName, scene, llmCode, searchType, session, mask, null)
        return result
    }

    /**
     * Capacity 29 is the exact length of GeneratedJsonAdapter(ChatReq): 21 + 7 + 1.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("ChatReq").append(')')
    }

    override public fun toJson(writer: JsonWriter, value: ChatReq?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every name is written, including optional properties whose value is null.
        writer.beginObject()
        writer.name("messageList")
        this.messageListAdapter.toJson(writer, value.messageList)
        writer.name("lang")
        this.langAdapter.toJson(writer, value.lang)
        writer.name("device")
        this.deviceAdapter.toJson(writer, value.device)
        writer.name("aiType")
        this.aiTypeAdapter.toJson(writer, value.aiType)
        writer.name("supportInfo")
        this.supportInfoAdapter.toJson(writer, value.supportInfo)
        writer.name("encryptedData")
        this.stringAdapter.toJson(writer, value.encryptedData)
        writer.name("cityName")
        this.stringAdapter.toJson(writer, value.cityName)
        writer.name("scene")
        this.stringAdapter.toJson(writer, value.scene)
        writer.name("llmCode")
        this.stringAdapter.toJson(writer, value.llmCode)
        writer.name("searchType")
        this.stringAdapter.toJson(writer, value.searchType)
        writer.name("session")
        this.sessionAdapter.toJson(writer, value.session)
        writer.endObject()
    }
}
