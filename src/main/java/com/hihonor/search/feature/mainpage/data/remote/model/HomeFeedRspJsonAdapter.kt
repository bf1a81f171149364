/*
 * Converts a HomeFeedRsp to and from JSON with Moshi, passing each field to a child adapter. On
 * reading, fromJson matches key names by index against a fixed options list and collects the
 * values in locals. It tracks which defaulted fields it saw in a bit mask. That mask decides
 * whether to call the primary constructor or a reflective constructor that fills in the missing
 * defaults. Writing emits all eight keys in a fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The child adapters are resolved from the given Moshi when this adapter is built, then reused on
 * every call.
 */
public class HomeFeedRspJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HomeFeedRsp>() {
    /**
     * Holds the defaults-filling constructor. It stays null until the first object that lacks a
     * defaulted key, and is then cached; volatile makes a stored value visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<HomeFeedRsp>? = null

    /**
     * The position of each name here is the index that selectName returns, so this order must stay
     * aligned with the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("functionList", "feedList",
        "hotSearch", "nextAppStartIndex", "nextGameStartIndex", "algoId", "algoTraceId",
        "channelInfo")

    private val nullableMutableListOfFunctionAdapter: JsonAdapter<List<Function>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, Function::class.java),
        emptySet(), "functionList")

    private val nullableMutableListOfHomeFeedAdapter: JsonAdapter<List<HomeFeed>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, HomeFeed::class.java),
        emptySet(), "feedList")

    private val nullableHotSearchAdapter: JsonAdapter<HotSearch?> =
        moshi.adapter(HotSearch::class.java, emptySet(), "hotSearch")

    /**
     * One String adapter serves all four string fields: nextAppStartIndex, nextGameStartIndex,
     * algoId and algoTraceId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "nextAppStartIndex")

    private val nullableInfoStreamChannelAdapter: JsonAdapter<InfoStreamChannel?> =
        moshi.adapter(InfoStreamChannel::class.java, emptySet(), "channelInfo")

    override fun fromJson(reader: JsonReader): HomeFeedRsp {
        var functionList: List<Function>? = null
        var feedList: List<HomeFeed>? = null
        var hotSearch: HotSearch? = null
        var nextAppStartIndex: String? = null
        var nextGameStartIndex: String? = null
        var algoId: String? = null
        var algoTraceId: String? = null
        var channelInfo: InfoStreamChannel? = null
        // Each cleared bit marks a parameter with a default value that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is simply read again, so its later value overwrites the
            // earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    functionList = nullableMutableListOfFunctionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    feedList = nullableMutableListOfHomeFeedAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                // hotSearch clears no mask bit, so bit 0x4 stays set whatever the input.
                2 -> hotSearch = nullableHotSearchAdapter.fromJson(reader)
                3 -> {
                    nextAppStartIndex = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    nextGameStartIndex = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    algoId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    algoTraceId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    channelInfo = nullableInfoStreamChannelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closes the object after the loop has consumed every name and value in it.
        reader.endObject()
        // Starting from -1, clearing 0x1, 0x2 and 0x8 through 0x80 leaves only 0x4 set among the
        // low eight bits, which gives -252. If feedList is absent, bit 0x2 stays set and the mask
        // is -250, so the reflective path runs instead.
        if (mask0 == -252) {
            // Every parameter with a default was present, so the primary constructor is used.
            return HomeFeedRsp(
                functionList = functionList,
                feedList = feedList,
                hotSearch = hotSearch,
                nextAppStartIndex = nextAppStartIndex,
                nextGameStartIndex = nextGameStartIndex,
                algoId = algoId,
                algoTraceId = algoTraceId,
                channelInfo = channelInfo,
            )
        } else {
            // Missing parameters are filled with their defaults by the synthetic constructor.
            val localConstructor: Constructor<HomeFeedRsp> = this.constructorRef
                ?: HomeFeedRsp::class.java.getDeclaredConstructor(MutableList::class.java,
                    MutableList::class.java, HotSearch::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    InfoStreamChannel::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the constructor which parameters to replace with their declared
            // defaults: each set bit means that argument is ignored. The trailing null fills the
            // marker parameter. The lookup just above happens only while constructorRef is empty.
            return localConstructor.newInstance(
                functionList,
                feedList,
                hotSearch,
                nextAppStartIndex,
                nextGameStartIndex,
                algoId,
                algoTraceId,
                channelInfo,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: HomeFeedRsp?) {
        // A null value is rejected outright. Callers that need null output must wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null. The null is passed to the nullable
        // child adapter, which decides how to write it.
        writer.beginObject()
        writer.name("functionList")
        nullableMutableListOfFunctionAdapter.toJson(writer, value_.functionList)
        writer.name("feedList")
        nullableMutableListOfHomeFeedAdapter.toJson(writer, value_.feedList)
        writer.name("hotSearch")
        nullableHotSearchAdapter.toJson(writer, value_.hotSearch)
        writer.name("nextAppStartIndex")
        nullableStringAdapter.toJson(writer, value_.nextAppStartIndex)
        writer.name("nextGameStartIndex")
        nullableStringAdapter.toJson(writer, value_.nextGameStartIndex)
        writer.name("algoId")
        nullableStringAdapter.toJson(writer, value_.algoId)
        writer.name("algoTraceId")
        nullableStringAdapter.toJson(writer, value_.algoTraceId)
        writer.name("channelInfo")
        nullableInfoStreamChannelAdapter.toJson(writer, value_.channelInfo)
        writer.endObject()
    }

    /**
     * The capacity of 33 is the exact length of the result: "GeneratedJsonAdapter(" has 21
     * characters, "HomeFeedRsp" has 11, and ")" has 1.
     */
    public override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("HomeFeedRsp").append(')')
        }
}
