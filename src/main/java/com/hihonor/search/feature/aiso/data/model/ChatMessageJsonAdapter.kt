/*
 * Converts ChatMessage objects to and from JSON with Moshi. Each of the sixteen properties is
 * handled by a per-type adapter obtained from the Moshi instance at construction. Reading walks
 * the object once and matches each name against the options table by index. It stores the value in
 * a local and clears that property's bit in a mask. When every property was seen, the primary
 * constructor is called directly; otherwise a reflective constructor that takes the mask fills the
 * missing ones with ChatMessage's own defaults. Writing emits all sixteen names in the same order
 * as the options table.
 */
package com.hihonor.search.feature.aiso.data.model

import com.hihonor.search.feature.mainpage.data.remote.model.SearchSwitchConfigRsp
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * One adapter is held per distinct property type, and properties of the same type share it. The
 * four Boolean fields all use booleanAdapter, and the three String fields all use stringAdapter.
 */
internal class ChatMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatMessage>() {
    /**
     * The index selectName returns is the position of the name in this list. The fromJson branch
     * numbers and mask bits (index n clears bit 1 shl n) depend on this order, so adding or
     * reordering names needs matching changes there and in the reflective constructor's parameter
     * list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("session",
          "isEnd", "isAnswerEnd", "choice", "cpSessionId", "cpErrorCode", "cpErrorMessage",
          "poiData", "quickServiceData", "switchData", "weatherData", "isSupportPPT", "llmService",
          "powerBy", "adPolicy", "isSupportImageJump")

    private val sessionAdapter: JsonAdapter<Session?> = moshi.adapter(Session::class.java,
        emptySet(), "session")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isEnd")

    private val choiceAdapter: JsonAdapter<ChatChoice?> = moshi.adapter(ChatChoice::class.java,
        emptySet(), "choice")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "cpSessionId")

    private val poiDataAdapter: JsonAdapter<PoiResp?> = moshi.adapter(PoiResp::class.java,
        emptySet(), "poiData")

    private val quickServiceDataAdapter: JsonAdapter<QuickServiceData?> =
        moshi.adapter(QuickServiceData::class.java, emptySet(), "quickServiceData")

    /**
     * A parameterized Type is built because a plain List class would lose the
     * SearchSwitchConfigRsp element type the nested adapter needs.
     */
    private val switchDataAdapter: JsonAdapter<List<SearchSwitchConfigRsp>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            SearchSwitchConfigRsp::class.java), emptySet(), "switchData")

    private val weatherDataAdapter: JsonAdapter<WeatherResp?> =
        moshi.adapter(WeatherResp::class.java, emptySet(), "weatherData")

    private val llmServiceAdapter: JsonAdapter<LlmService?> =
        moshi.adapter(LlmService::class.java, emptySet(), "llmService")

    private val powerByAdapter: JsonAdapter<PowerByResp?> =
        moshi.adapter(PowerByResp::class.java, emptySet(), "powerBy")

    private val adPolicyAdapter: JsonAdapter<AdPolicy?> =
        moshi.adapter(AdPolicy::class.java, emptySet(), "adPolicy")

    /**
     * Caches the reflective default-argument constructor after the first partial message.
     * Concurrent first calls may each look it up, and they all find the same constructor, so the
     * last write simply replaces an equal value.
     */
    @Volatile
    private var constructorRef: Constructor<ChatMessage>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ChatMessage)"

    /**
     * Expects the reader to be positioned at the start of a JSON object, and always returns a
     * non-null ChatMessage. If a key appears twice, the later value overwrites the earlier one,
     * and its bit is cleared either way.
     */
    override fun fromJson(reader: JsonReader): ChatMessage {
        var session: Session? = null
        var isEnd: Boolean? = null
        var isAnswerEnd: Boolean? = null
        var choice: ChatChoice? = null
        var cpSessionId: String? = null
        var cpErrorCode: String? = null
        var cpErrorMessage: String? = null
        var poiData: PoiResp? = null
        var quickServiceData: QuickServiceData? = null
        var switchData: List<SearchSwitchConfigRsp>? = null
        var weatherData: WeatherResp? = null
        var isSupportPPT: Boolean? = null
        var llmService: LlmService? = null
        var powerBy: PowerByResp? = null
        var adPolicy: AdPolicy? = null
        var isSupportImageJump: Boolean? = null
        // A set bit marks a property absent from the JSON, left to the constructor's default value
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit. As a result, null is passed to
                    // ChatMessage instead of the property's declared default.
                    session = this.sessionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    isEnd = this.booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    isAnswerEnd = this.booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    choice = this.choiceAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    cpSessionId = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    cpErrorCode = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    cpErrorMessage = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    poiData = this.poiDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    quickServiceData = this.quickServiceDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    switchData = this.switchDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    weatherData = this.weatherDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    isSupportPPT = this.booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    llmService = this.llmServiceAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    powerBy = this.powerByAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    adPolicy = this.adPolicyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    isSupportImageJump = this.booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
            }
        }
        reader.endObject()
        // -65536 is 0xFFFF0000, meaning all sixteen low bits are cleared and every property
        // appeared. For example, a payload with all sixteen keys gives -1 and not 0xFFFF, which is
        // -65536, so the plain constructor is used.
        if (mask0 == -65536) {
            return ChatMessage(
                session = session,
                isEnd = isEnd,
                isAnswerEnd = isAnswerEnd,
                choice = choice,
                cpSessionId = cpSessionId,
                cpErrorCode = cpErrorCode,
                cpErrorMessage = cpErrorMessage,
                poiData = poiData,
                quickServiceData = quickServiceData,
                switchData = switchData,
                weatherData = weatherData,
                isSupportPPT = isSupportPPT,
                llmService = llmService,
                powerBy = powerBy,
                adPolicy = adPolicy,
                isSupportImageJump = isSupportImageJump
            )
        } else {
            // This looks up Kotlin's default-argument constructor: the sixteen parameter types in
            // declaration order, then an Int mask and the constructor marker. If ChatMessage's
            // primary constructor changes, this type list must change with it.
            val localConstructor: Constructor<ChatMessage> = this.constructorRef
                ?: ChatMessage::class.java.getDeclaredConstructor(Session::class.java,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType, ChatChoice::class.java,
                    String::class.java, String::class.java, String::class.java, PoiResp::class.java,
                    QuickServiceData::class.java, List::class.java, WeatherResp::class.java,
                    Boolean::class.javaObjectType, LlmService::class.java, PowerByResp::class.java,
                    AdPolicy::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: JSON with only session and isEnd gives mask0 = -1 and not 0x3 = -4. Bits 2
            // through 15 stay set, which tells the constructor to substitute defaults for the
            // other fourteen parameters. The set high bits match no parameter, and the trailing
            // null fills the marker slot.
            return localConstructor.newInstance(
                session,
                isEnd,
                isAnswerEnd,
                choice,
                cpSessionId,
                cpErrorCode,
                cpErrorMessage,
                poiData,
                quickServiceData,
                switchData,
                weatherData,
                isSupportPPT,
                llmService,
                powerBy,
                adPolicy,
                isSupportImageJump,
                mask0,
                null
            )
        }
    }

    /**
     * A null top-level value throws instead of writing JSON null. Null property values are passed
     * on to the nested adapters, and the writer's serializeNulls setting decides whether those
     * name/value pairs appear in the output.
     */
    override fun toJson(writer: JsonWriter, value: ChatMessage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("session")
        this.sessionAdapter.toJson(writer, value.session)

        writer.name("isEnd")
        this.booleanAdapter.toJson(writer, value.isEnd)

        writer.name("isAnswerEnd")
        this.booleanAdapter.toJson(writer, value.isAnswerEnd)

        writer.name("choice")
        this.choiceAdapter.toJson(writer, value.choice)

        writer.name("cpSessionId")
        this.stringAdapter.toJson(writer, value.cpSessionId)

        writer.name("cpErrorCode")
        this.stringAdapter.toJson(writer, value.cpErrorCode)

        writer.name("cpErrorMessage")
        this.stringAdapter.toJson(writer, value.cpErrorMessage)

        writer.name("poiData")
        this.poiDataAdapter.toJson(writer, value.poiData)

        writer.name("quickServiceData")
        this.quickServiceDataAdapter.toJson(writer, value.quickServiceData)

        writer.name("switchData")
        this.switchDataAdapter.toJson(writer, value.switchData)

        writer.name("weatherData")
        this.weatherDataAdapter.toJson(writer, value.weatherData)

        writer.name("isSupportPPT")
        this.booleanAdapter.toJson(writer, value.isSupportPPT)

        writer.name("llmService")
        this.llmServiceAdapter.toJson(writer, value.llmService)

        writer.name("powerBy")
        this.powerByAdapter.toJson(writer, value.powerBy)

        writer.name("adPolicy")
        this.adPolicyAdapter.toJson(writer, value.adPolicy)

        writer.name("isSupportImageJump")
        this.booleanAdapter.toJson(writer, value.isSupportImageJump)
        writer.endObject()
    }
}
