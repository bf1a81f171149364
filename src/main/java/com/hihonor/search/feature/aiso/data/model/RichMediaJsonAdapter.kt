/*
 * Converts RichMedia to and from a JSON object with the keys id, items and isFirstLine, decoding
 * each element of items through the adapter Moshi supplies for RichMediaData. Only id and items
 * are constructor parameters. fromJson tracks those two in a bit mask that chooses between the
 * direct constructor and the default-argument constructor. isFirstLine is tracked by a separate
 * flag and assigned after construction, while toJson writes all three keys in a fixed order.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RichMediaJsonAdapter(moshi: Moshi) : JsonAdapter<RichMedia>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "items", "isFirstLine")
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val listAdapter: JsonAdapter<List<RichMediaData>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, RichMediaData::class.java),
            emptySet(),
            "items"
        )
    /**
     * The boxed Boolean type lets a JSON null be read as null instead of failing.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isFirstLine")

    @Volatile
    private var constructorRef: Constructor<RichMedia>? = null

    override fun fromJson(reader: JsonReader): RichMedia {
        reader.beginObject()
        var id: String? = null
        var items: List<RichMediaData>? = null
        // isFirstLine has no mask bit because the mask covers only constructor parameters; this
        // flag records whether the key appeared at all.
        var _isFirstLine: Boolean? = null
        var _isFirstLine_set = false
        // Bit 0 clears when id is read and bit 1 when items is read; isFirstLine leaves the mask
        // untouched.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    items = listAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    _isFirstLine = booleanAdapter.fromJson(reader)
                    _isFirstLine_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result: RichMedia
        if (mask == 0xFFFFFFFC.toInt()) {
            // All parameters with reflection-default values are present, so we can call the constructor
            // directly.
            result = RichMedia(
                id = id,
                items = items
            )
        } else {
            // At least one parameter has its Kotlin default, so we have to load the defaults reflectively
            // and call the synthetic constructor.
            val localConstructor: Constructor<RichMedia> = this.constructorRef ?: RichMedia::class.java.getDeclaredConstructor(
                String::class.java, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // With only items read, mask is 0xFFFFFFFD, so the still-set bit 0 makes id take its
            // Kotlin default while items keeps the parsed list.
            result = localConstructor.newInstance(
                id,
                items,
                mask,
                null
            )
        }
        // Assigned only when the key was present, even if its value was null; when the key is
        // absent, the property keeps what the constructor gave it.
        if (_isFirstLine_set) {
            result.isFirstLine = _isFirstLine
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: RichMedia?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("items")
        listAdapter.toJson(writer, value.items)
        writer.name("isFirstLine")
        booleanAdapter.toJson(writer, value.isFirstLine)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RichMedia)"
}
