/*
 * Converts ItemInfo to and from JSON for Moshi. Value adapters are taken from Moshi once, when the
 * adapter is built, and then reused on every call. Reading matches each key against a fixed
 * options table and builds ItemInfo from the six values it finds. Writing emits those six names in
 * a fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GeneratedJsonAdapter for [ItemInfo].
 */
public class ItemInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ItemInfo>() {
    /**
     * selectName returns a position in this list, and the 0–5 cases in fromJson rely on it, so
     * reordering these names would send values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "brief",
        "tagType",
        "appInfo",
        "gameInfo",
        "tagName",
    )

    /**
     * This one String adapter serves name, brief and tagName alike.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * javaObjectType asks for the boxed Integer type, so tagType can hold null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "tagType")

    private val nullableTagAppInfoAdapter: JsonAdapter<TagAppInfo?> =
        moshi.adapter(TagAppInfo::class.java, emptySet(), "appInfo")

    private val nullableTagGameInfoAdapter: JsonAdapter<TagGameInfo?> =
        moshi.adapter(TagGameInfo::class.java, emptySet(), "gameInfo")

    override fun fromJson(reader: JsonReader): ItemInfo {
        var name: String? = null
        var brief: String? = null
        var tagType: Int? = null
        var appInfo: TagAppInfo? = null
        var gameInfo: TagGameInfo? = null
        var tagName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A missing key leaves its local null, and a repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> brief = nullableStringAdapter.fromJson(reader)
                2 -> tagType = nullableIntAdapter.fromJson(reader)
                3 -> appInfo = nullableTagAppInfoAdapter.fromJson(reader)
                4 -> gameInfo = nullableTagGameInfoAdapter.fromJson(reader)
                5 -> tagName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Ignored properties are not passed here, so they take their constructor defaults, for
        // example hasSec false and dividerVisible true.
        return ItemInfo(
            name = name,
            brief = brief,
            tagType = tagType,
            appInfo = appInfo,
            gameInfo = gameInfo,
            tagName = tagName,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ItemInfo?) {
        if (value_ == null) {
            // A null ItemInfo cannot be written directly; the caller must use nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("brief")
        nullableStringAdapter.toJson(writer, value_.brief)
        writer.name("tagType")
        nullableIntAdapter.toJson(writer, value_.tagType)
        writer.name("appInfo")
        nullableTagAppInfoAdapter.toJson(writer, value_.appInfo)
        writer.name("gameInfo")
        nullableTagGameInfoAdapter.toJson(writer, value_.gameInfo)
        writer.name("tagName")
        nullableStringAdapter.toJson(writer, value_.tagName)
        writer.endObject()
    }

    /**
     * The 30 is only the initial capacity of the builder.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("ItemInfo").append(')')
    }
}
