/*
 * Converts InterestTag objects to and from JSON with Moshi, reading the six known keys in one pass
 * and skipping any others. fromJson records in a bitmask which constructor fields appeared. It
 * then builds the object by a direct call, or through a cached reflective constructor that applies
 * Kotlin defaults for the missing fields. The id key is not a constructor argument, so it is
 * assigned after construction. toJson writes the same six keys in a fixed order.
 */
package com.hihonor.feed.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InterestTagJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InterestTag>() {

    /**
     * selectName returns the index of the matched key in this list, and the when branches in
     * fromJson depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "tagKey",
        "tagValue",
        "isSelected",
        "typeTitle",
        "isTitle",
        "id"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "tagKey"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isSelected"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "id"
    )

    /**
     * The reflective lookup is cached across calls; if two threads miss at once, each one performs
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<InterestTag>? = null

    override fun fromJson(reader: JsonReader): InterestTag {
        var tagKey: String? = null
        var tagValue: String? = null
        // This false is never used for an absent key, because its mask bit stays set and the
        // reflective constructor applies the class default instead.
        var isSelected: Boolean? = false
        var typeTitle: String? = null
        var isTitle: Boolean? = false
        var id: Int? = null

        // Starts with every bit set; bits 0 to 4 are cleared as the five constructor fields are
        // read, and any bit still set makes the synthetic constructor use that parameter's
        // default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    tagKey = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    tagValue = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    // An explicit JSON null here throws, while a null for a string key is accepted
                    // and passed on as null.
                    isSelected = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isSelected", "isSelected", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    typeTitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    isTitle = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isTitle", "isTitle", reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    id = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val constructor: Constructor<InterestTag>?
        val result: InterestTag
        // -32 is -1 with bits 1, 2, 4, 8 and 16 cleared, so all five keys were present. If only
        // tagKey and isSelected appear, mask is -1 & ~1 & ~4 = -6; the reflective path then runs,
        // and tagValue, typeTitle and isTitle take their defaults.
        if (mask == -32) {
            //Optimized constructor
            result = InterestTag(tagKey, tagValue, isSelected!!, typeTitle, isTitle!!)
        } else {
            //Reflection constructor
            constructor = constructorRef ?: InterestTag::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            result = constructor.newInstance(
                tagKey,
                tagValue,
                isSelected,
                typeTitle,
                isTitle,
                mask,
                null
            )
        }
        // When the key was absent, the object keeps the id it was constructed with.
        result.id = id ?: result.id
        return result
    }

    override fun toJson(writer: JsonWriter, value: InterestTag?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("tagKey")
        nullableStringAdapter.toJson(writer, value.tagKey)

        writer.name("tagValue")
        nullableStringAdapter.toJson(writer, value.tagValue)

        writer.name("isSelected")
        booleanAdapter.toJson(writer, value.isSelected)

        writer.name("typeTitle")
        nullableStringAdapter.toJson(writer, value.typeTitle)

        writer.name("isTitle")
        booleanAdapter.toJson(writer, value.isTitle)

        writer.name("id")
        intAdapter.toJson(writer, value.id)

        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(")
        append("InterestTag")
        append(')')
    }
}
