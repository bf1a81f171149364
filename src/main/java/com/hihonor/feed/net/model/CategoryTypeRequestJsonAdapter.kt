/*
 * Converts CategoryTypeRequest to and from JSON. While reading both optional fields, it records in
 * a bit mask which keys appeared. When both keys are present, the plain constructor is used.
 * Otherwise, Kotlin's synthetic defaults constructor is called with the mask, so that absent
 * fields take their declared defaults.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryTypeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryTypeRequest>() {
    /**
     * Index 0 is allType and index 1 is categoryTypes, and each index clears the mask bit at the
     * same position.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "allType",
        "categoryTypes"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "allType"
    )
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
        emptySet(), "categoryTypes"
    )
    /**
     * The defaults constructor, found by reflection the first time it is needed and then reused
     * from this field.
     */
    @Volatile
    private var constructorRef: Constructor<CategoryTypeRequest>? = null

    override fun fromJson(reader: JsonReader): CategoryTypeRequest {
        var allType: Int? = null
        var categoryTypes: List<Int>? = null

        /**
         * 格式：{ }
         * beginObject -> { -> } -> endObject
         */
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    allType = nullableIntAdapter.fromJson(reader)
                    // mask0 starts at -1, with all bits set; clearing bit 0 records that allType
                    // was seen, even when its value was a JSON null.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    categoryTypes = nullableListOfIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // mask0 equals 3.inv() only when both bits were cleared, which means both keys appeared.
        if (mask0 == 3.inv()) {
            return CategoryTypeRequest(allType, categoryTypes)
        } else {
            // 有字段缺失时，通过带默认值掩码的构造函数创建
            val localConstructor = constructorRef
                ?: CategoryTypeRequest::class.java.getDeclaredConstructor(
                    java.lang.Integer::class.java,
                    List::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Each set bit tells the constructor to use that parameter's default. For example, if
            // only allType was read, mask0 is -2, bit 1 stays set, and categoryTypes takes its
            // default of null. The trailing null fills the marker slot.
            return localConstructor.newInstance(allType, categoryTypes, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CategoryTypeRequest?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()

        /**
         * 格式：
         * {
         *     "allType": 1,
         *     "categoryTypes": [1,2,3]
         * }
         */
        writer.name("allType")
        nullableIntAdapter.toJson(writer, value.allType)
        writer.name("categoryTypes")
        nullableListOfIntAdapter.toJson(writer, value.categoryTypes)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${CategoryTypeRequest::class.simpleName})"
}
