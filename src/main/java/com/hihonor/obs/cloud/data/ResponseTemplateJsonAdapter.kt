/*
 * Reads and writes ResponseTemplate as a JSON object with the keys data, cnMessage, code and
 * success. The payload goes through an adapter that Moshi resolves for the single type argument,
 * both strings share one String adapter, and success uses the boxed Boolean adapter. fromJson
 * records which keys it saw in a bit mask, and that mask picks either the plain constructor or the
 * cached default-arguments constructor.
 */
package com.hihonor.obs.cloud.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class ResponseTemplateJsonAdapter<T>(
        moshi: Moshi,
        types: Array<Type>
) : JsonAdapter<ResponseTemplate<T>>() {

    init {
        // Exactly one type, standing for T, is required; any other count throws
        // IllegalArgumentException.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("data", "cnMessage", "code", "success")

    private val dataAdapter: JsonAdapter<T?> = moshi.adapter(types[0], emptySet(), "data")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "cnMessage")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "success")

    /**
     * Looked up the first time it is needed; concurrent first calls may each perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ResponseTemplate<*>>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ResponseTemplate").append(')')
    }

    override fun fromJson(reader: JsonReader): ResponseTemplate<T> {
        var data: T? = null
        var cnMessage: String? = null
        var code: String? = null
        var success: Boolean? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = dataAdapter.fromJson(reader)
                    // Bit 0 is data, bit 1 cnMessage, bit 2 code and bit 3 success; an explicit
                    // JSON null still clears its bit, and a repeated key keeps its last value.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    cnMessage = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    code = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    success = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Keys not in options are discarded together with their whole value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When all four keys are seen the mask is 0xfffffff0; if only data and code arrive it is
        // 0xfffffffa, so cnMessage and success take their defaults.
        if (mask0 == 0xfffffff0.toInt()) {
            return ResponseTemplate(data, cnMessage, code, success)
        } else {
            // Some properties are missing: use the synthetic defaults constructor
            val localConstructor = this.constructorRef ?: ResponseTemplate::class.java.getDeclaredConstructor(
                    Any::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // data is declared as Any because T is erased, the Int argument carries the mask, and
            // the marker argument is null.
            @Suppress("UNCHECKED_CAST")
            return localConstructor.newInstance(data, cnMessage, code, success, mask0, null) as ResponseTemplate<T>
        }
    }

    override fun toJson(writer: JsonWriter, value_: ResponseTemplate<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written even when its value is null; whether a null pair appears depends on
        // the writer's serializeNulls setting.
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.name("cnMessage")
        stringAdapter.toJson(writer, value_.cnMessage)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.endObject()
    }
}
