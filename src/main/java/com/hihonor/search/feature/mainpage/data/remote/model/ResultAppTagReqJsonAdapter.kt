/*
 * Converts ResultAppTagReq to and from JSON with Moshi. fromJson reads the object once. It matches
 * each key against the fixed options table, hands the value to a per-type adapter built in the
 * constructor, and clears one bit of a mask for each key it sees. When all nine keys were present,
 * the primary constructor is called. Otherwise the Kotlin default-arguments constructor is looked
 * up by reflection, cached in constructorRef and given the mask, so absent properties take the
 * class's own defaults. toJson writes all nine keys in the same order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResultAppTagReqJsonAdapter(moshi: Moshi) : JsonAdapter<ResultAppTagReq>() {
    /**
     * The position of each name here is both the index selectName returns and the bit number in
     * mask0, so this order must match the when branches and the constructor parameter order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pageNum", "pageSize", "tagType",
            "query", "wordType", "tInfo", "supportInfo", "searchReqId", "cloudAdLink")

    /**
     * Non-null Int adapter shared by pageNum and pageSize; nullableIntAdapter serves tagType,
     * wordType and cloudAdLink, and nullableStringAdapter serves query and searchReqId.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "pageNum")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "tagType")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "query")

    private val nullableTerminalInfoAdapter: JsonAdapter<TerminalInfo?> =
            moshi.adapter<TerminalInfo?>(TerminalInfo::class.java, emptySet(), "tInfo")

    private val nullableGameSupportInfoAdapter: JsonAdapter<GameSupportInfo?> =
            moshi.adapter<GameSupportInfo?>(GameSupportInfo::class.java, emptySet(), "supportInfo")

    @Volatile
    private var constructorRef: Constructor<ResultAppTagReq>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ResultAppTagReq").append(')') }

    override fun fromJson(reader: JsonReader): ResultAppTagReq {
        var pageNum: Int = 0
        var pageSize: Int = 0
        var tagType: Int? = null
        var query: String? = null
        var wordType: Int? = null
        var tInfo: TerminalInfo? = null
        var supportInfo: GameSupportInfo? = null
        var searchReqId: String? = null
        var cloudAdLink: Int? = null
        // All 32 bits start set and bit i is cleared when key i is read, so a set bit tells the
        // defaults constructor to use the default for that parameter. An explicit null still
        // clears the bit: "tagType": null gives null, while a missing tagType gives the class
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here raises a JsonDataException naming the field and reader path
                    // instead of keeping the local 0.
                    pageNum = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("pageNum", "pageNum", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    pageSize = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("pageSize", "pageSize", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    tagType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    query = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    wordType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    tInfo = nullableTerminalInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    supportInfo = nullableGameSupportInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    searchReqId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    cloudAdLink = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                else -> continue
            }
        }
        reader.endObject()
        // 0xfffffe00 is -1 with the low nine bits cleared, which means every key was present and
        // no defaults are needed.
        if (mask0 == 0xfffffe00.toInt()) {
            return ResultAppTagReq(pageNum, pageSize, tagType, query, wordType, tInfo, supportInfo,
                    searchReqId, cloudAdLink)
        } else {
            val localConstructor: Constructor<ResultAppTagReq> = this.constructorRef ?:
            ResultAppTagReq::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaObjectType, String::class.java,
                    Int::class.javaObjectType, TerminalInfo::class.java, GameSupportInfo::class.java,
                    String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

            // Arguments follow the parameter list: nine values, the mask, then null for the marker
            // parameter; values at masked positions are ignored. For example, a body with only
            // pageNum gives mask 0xfffffffe, so the other eight take defaults.
            return localConstructor.newInstance(pageNum, pageSize, tagType, query, wordType, tInfo,
                    supportInfo, searchReqId, cloudAdLink, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ResultAppTagReq?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; whether null entries reach the output
        // follows the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("pageNum")
        intAdapter.toJson(writer, value_.pageNum)
        writer.name("pageSize")
        intAdapter.toJson(writer, value_.pageSize)
        writer.name("tagType")
        nullableIntAdapter.toJson(writer, value_.tagType)
        writer.name("query")
        nullableStringAdapter.toJson(writer, value_.query)
        writer.name("wordType")
        nullableIntAdapter.toJson(writer, value_.wordType)
        writer.name("tInfo")
        nullableTerminalInfoAdapter.toJson(writer, value_.tInfo)
        writer.name("supportInfo")
        nullableGameSupportInfoAdapter.toJson(writer, value_.supportInfo)
        writer.name("searchReqId")
        nullableStringAdapter.toJson(writer, value_.searchReqId)
        writer.name("cloudAdLink")
        nullableIntAdapter.toJson(writer, value_.cloudAdLink)
        writer.endObject()
    }
}
