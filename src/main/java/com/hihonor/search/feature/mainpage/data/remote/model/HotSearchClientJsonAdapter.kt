/*
 * Reads and writes HotSearchClient as a JSON object with Moshi. fromJson loops over the object's
 * keys, maps each through options to one of five nullable adapters created from the Moshi
 * instance, and keeps the last value seen for each key. toJson writes the same five keys in the
 * same order. No presence mask or reflective constructor is needed, because every property
 * defaults to null, which is also what an absent key leaves in its local variable.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * GeneratedJsonAdapter for [HotSearchClient].
 */
class HotSearchClientJsonAdapter(moshi: Moshi) : JsonAdapter<HotSearchClient>() {
    /**
     * Capacity 37 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 15 for
     * "HotSearchClient" and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("HotSearchClient").append(')') }

    /**
     * Each name's position is the index selectName returns, so it must match the when branches in
     * fromJson; any other name yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hotSearchAppClient",
			"hotSearchInfoList", "hotSearchCards", "sortList", "secondRec")

    private val nullableHotSearchAppClientAdapter: JsonAdapter<HotSearchAppClient?> =
			moshi.adapter(HotSearchAppClient::class.java, kotlin.collections.emptySet(),
			"hotSearchAppClient")

    private val nullableMutableListOfHotSearchInfoAdapter: JsonAdapter<List<HotSearchInfo>?> =
			moshi.adapter(Types.newParameterizedType(MutableList::class.java,
			HotSearchInfo::class.java), kotlin.collections.emptySet(), "hotSearchInfoList")

    private val nullableListOfHotSearchWordsClientAdapter: JsonAdapter<List<HotSearchWordsClient>?> =
			moshi.adapter(Types.newParameterizedType(List::class.java,
			HotSearchWordsClient::class.java), kotlin.collections.emptySet(), "hotSearchCards")

    private val nullableMutableListOfStringAdapter: JsonAdapter<List<String>?> =
			moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java),
			kotlin.collections.emptySet(), "sortList")

    private val nullableSecondRecAdapter: JsonAdapter<SecondRec?> =
			moshi.adapter(SecondRec::class.java, kotlin.collections.emptySet(), "secondRec")

    /**
     * Each local starts as null, the same as the property's default, so an absent key gives the
     * same result as omitting that argument.
     */
    override fun fromJson(reader: JsonReader): HotSearchClient {
        var hotSearchAppClient: HotSearchAppClient? = null
        var hotSearchInfoList: List<HotSearchInfo>? = null
        var hotSearchCards: List<HotSearchWordsClient>? = null
        var sortList: List<String>? = null
        var secondRec: SecondRec? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Nested objects and lists are decoded fully by their adapters, and any exception
                // they throw leaves fromJson without returning a HotSearchClient.
                0 -> hotSearchAppClient = nullableHotSearchAppClientAdapter.fromJson(reader)
                1 -> hotSearchInfoList = nullableMutableListOfHotSearchInfoAdapter.fromJson(reader)
                2 -> hotSearchCards = nullableListOfHotSearchWordsClientAdapter.fromJson(reader)
                3 -> sortList = nullableMutableListOfStringAdapter.fromJson(reader)
                4 -> secondRec = nullableSecondRecAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested content included, so the next
                    // iteration reads the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HotSearchClient(
            hotSearchAppClient = hotSearchAppClient,
            hotSearchInfoList = hotSearchInfoList,
            hotSearchCards = hotSearchCards,
            sortList = sortList,
            secondRec = secondRec,
        )
    }

    /**
     * Nullable properties are written through their adapters, but the object itself must not be
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: HotSearchClient?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hotSearchAppClient")
        nullableHotSearchAppClientAdapter.toJson(writer, value_.hotSearchAppClient)
        writer.name("hotSearchInfoList")
        nullableMutableListOfHotSearchInfoAdapter.toJson(writer, value_.hotSearchInfoList)
        writer.name("hotSearchCards")
        nullableListOfHotSearchWordsClientAdapter.toJson(writer, value_.hotSearchCards)
        writer.name("sortList")
        nullableMutableListOfStringAdapter.toJson(writer, value_.sortList)
        writer.name("secondRec")
        nullableSecondRecAdapter.toJson(writer, value_.secondRec)
        writer.endObject()
    }
}
