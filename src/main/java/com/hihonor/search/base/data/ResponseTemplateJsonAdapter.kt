/*
 * A Moshi adapter that reads and writes ResponseTemplate<T>, with the adapter for T resolved from
 * the single type argument Moshi supplies. fromJson matches each name against options, parses a
 * known field with its own adapter and clears that field's bit in mask0, and skips unknown names.
 * If all four fields were read, it calls the plain constructor. Otherwise it calls the Kotlin
 * default-arguments constructor, found once by reflection and cached in constructorRef, and passes
 * mask0 so that absent fields take their declared defaults.
 */
package com.hihonor.search.base.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class ResponseTemplateJsonAdapter<T>(moshi: Moshi, types: Array<out Type>) : JsonAdapter<ResponseTemplate<T>>() {
    init {
        // ResponseTemplate has only the parameter T, so any other count fails here with
        // IllegalArgumentException.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    /**
     * The order here fixes the index selectName returns: 0 data, 1 cnMessage, 2 code, 3 success.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "cnMessage", "code", "success")

    private val nullableTypeAdapter: JsonAdapter<T?> = moshi.adapter(types[0], emptySet(), "data")

    /**
     * Both cnMessage and code are read and written through this one adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "cnMessage")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "success")

    /**
     * Volatile, so a constructor cached by one thread is seen by others; threads racing on the
     * first lookup store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ResponseTemplate<T>>? = null

    override fun fromJson(reader: JsonReader): ResponseTemplate<T>? {
        var data: T? = null
        var cnMessage: String? = null
        var code: String? = null
        var success: Boolean? = null
        // All bits start set. Reading data, cnMessage, code or success clears bit 1, 2, 4 or 8.
        // Example: only data and code present gives -1 & ~1 & ~4 = -6, so the bits for cnMessage
        // and success stay set and those fields take their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = nullableTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    cnMessage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    success = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                -1 -> {
                    // An unknown name and its value are both consumed, so the loop stays aligned
                    // on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 has the low four bits clear, meaning every field appeared, even if its value was
        // JSON null.
        if (mask0 == -16) {
            return ResponseTemplate(data, cnMessage, code, success)
        }
        // 有字段缺失时，通过带默认值的合成构造函数创建
        @Suppress("UNCHECKED_CAST")
        val localConstructor = constructorRef ?: (ResponseTemplate::class.java.getDeclaredConstructor(
            Any::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ) as Constructor<ResponseTemplate<T>>).also { constructorRef = it }
        // The trailing null fills the default-constructor-marker parameter.
        return localConstructor.newInstance(data, cnMessage, code, success, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: ResponseTemplate<T>?) {
        if (value_ == null) {
            // Null values are rejected; wrapping with nullSafe() handles null before this method
            // is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableTypeAdapter.toJson(writer, value_.data)
        writer.name("cnMessage")
        nullableStringAdapter.toJson(writer, value_.cnMessage)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("success")
        nullableBooleanAdapter.toJson(writer, value_.success)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ResponseTemplate)"
}
