/*
 * Converts InterestTags objects to and from JSON with Moshi and hands the tags list to an adapter
 * for List of Tags. fromJson records in a bitmask which of the two keys appeared, and calls the
 * constructor directly when both did. Otherwise it uses a cached synthetic constructor that fills
 * absent fields with the class defaults. toJson writes title and then tags.
 */
package com.hihonor.feed.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InterestTagsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InterestTags>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "tags"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    /**
     * The adapter is built from a parameterized List<Tags> type, so each element goes through the
     * Tags adapter.
     */
    private val nullableListOfTagsAdapter: JsonAdapter<List<Tags>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Tags::class.java),
        emptySet(),
        "tags"
    )

    @Volatile
    private var constructorRef: Constructor<InterestTags>? = null

    override fun fromJson(reader: JsonReader): InterestTags {
        var title: String? = null
        var tags: List<Tags>? = null

        // Bit 0 stands for title and bit 1 for tags; each bit is cleared when its key is read,
        // even if the value is JSON null.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    tags = nullableListOfTagsAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val constructor: Constructor<InterestTags>?
        val result: InterestTags
        // -4 means both bits were cleared. With only title present, mask is -2, so the reflective
        // constructor receives -2 and tags takes its default of null.
        if (mask == -4) {
            //Optimized constructor
            result = InterestTags(title, tags)
        } else {
            //Reflection constructor
            constructor = constructorRef ?: InterestTags::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The trailing null fills the marker parameter that the synthetic default-argument
            // constructor requires.
            result = constructor.newInstance(
                title,
                tags,
                mask,
                null
            )
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: InterestTags?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)

        writer.name("tags")
        nullableListOfTagsAdapter.toJson(writer, value.tags)

        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(")
        append("InterestTags")
        append(')')
    }
}
