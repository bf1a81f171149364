/*
 * Converts TypeEightInfoModel to and from JSON using two shared adapters: a nullable String
 * adapter for the five text and URL fields and a nullable Int adapter for isMantle and
 * isPlayButton. fromJson matches each key by its position in options and stores the value with a
 * presence flag. It then copies only the present values onto a new model. toJson writes all seven
 * names in the same order as options. Adding a field means extending options, the when branches,
 * the apply block and toJson together.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * auto generated adapter
 */
class TypeEightInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<TypeEightInfoModel?>() {
    private val options: JsonReader.Options = JsonReader.Options.of("backgroundUrl",
                                                                    "iconSize",
                                                                    "iconUrl",
                                                                    "isMantle",
                                                                    "isPlayButton",
                                                                    "title",
                                                                    "topTitle")
    /**
     * Reused for backgroundUrl, iconSize, iconUrl, title and topTitle; iconSize is typed as a
     * string here, not as a number.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
                                                                            emptySet(),
                                                                            "backgroundUrl")
    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null comes back as null instead
     * of failing as a primitive int read would. A value that is not a whole number within Int
     * range, such as 1.5, makes the read fail.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
                                                                      emptySet(),
                                                                      "isMantle")

    /**
     * Example: {"isMantle":1,"title":"t","unused":{}} gives isMantle 1 and title "t" and skips
     * unused with its object. The other five properties stay as constructed. A JSON null for a
     * known key sets that property to null because its flag is still raised.
     */
    override fun fromJson(reader: JsonReader): TypeEightInfoModel? {
        reader.beginObject()
        var backgroundUrlSet = false
        var backgroundUrl: String? = null
        var iconSizeSet = false
        var iconSize: String? = null
        var iconUrlSet = false
        var iconUrl: String? = null
        var isMantleSet = false
        var isMantle: Int? = null
        var isPlayButtonSet = false
        var isPlayButton: Int? = null
        var titleSet = false
        var title: String? = null
        var topTitleSet = false
        var topTitle: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both calls are needed, because calling skipName alone would leave the
                    // unknown value to be read as if it were the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    backgroundUrl = nullableStringAdapter.fromJson(reader)
                    backgroundUrlSet = true
                }
                1 -> {
                    iconSize = nullableStringAdapter.fromJson(reader)
                    iconSizeSet = true
                }
                2 -> {
                    iconUrl = nullableStringAdapter.fromJson(reader)
                    iconUrlSet = true
                }
                3 -> {
                    isMantle = nullableIntAdapter.fromJson(reader)
                    isMantleSet = true
                }
                4 -> {
                    isPlayButton = nullableIntAdapter.fromJson(reader)
                    isPlayButtonSet = true
                }
                5 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    titleSet = true
                }
                6 -> {
                    topTitle = nullableStringAdapter.fromJson(reader)
                    topTitleSet = true
                }
            }
        }
        reader.endObject()
        return TypeEightInfoModel().apply {
            if (backgroundUrlSet)
                this.backgroundUrl = backgroundUrl
            if (iconSizeSet)
                this.iconSize = iconSize
            if (iconUrlSet)
                this.iconUrl = iconUrl
            if (isMantleSet)
                this.isMantle = isMantle
            if (isPlayButtonSet)
                this.isPlayButton = isPlayButton
            if (titleSet)
                this.title = title
            if (topTitleSet)
                this.topTitle = topTitle
        }
    }

    /**
     * A null model throws. Otherwise each property, null ones included, goes through its typed
     * adapter, and the writer's serializeNulls setting decides whether null entries are kept.
     */
    override fun toJson(writer: JsonWriter, value: TypeEightInfoModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("backgroundUrl")
        nullableStringAdapter.toJson(writer, value.backgroundUrl)
        writer.name("iconSize")
        nullableStringAdapter.toJson(writer, value.iconSize)
        writer.name("iconUrl")
        nullableStringAdapter.toJson(writer, value.iconUrl)
        writer.name("isMantle")
        nullableIntAdapter.toJson(writer, value.isMantle)
        writer.name("isPlayButton")
        nullableIntAdapter.toJson(writer, value.isPlayButton)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("topTitle")
        nullableStringAdapter.toJson(writer, value.topTitle)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TypeEightInfoModel)"
    }
}
