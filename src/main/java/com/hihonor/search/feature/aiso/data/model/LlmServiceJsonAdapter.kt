/*
 * Converts LlmService to and from a JSON object with one optional key, serviceId. Unlike version
 * in LlmListReq, a JSON null is accepted here and stored as null.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LlmServiceJsonAdapter(moshi: Moshi) : JsonAdapter<LlmService>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "serviceId"
    )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "serviceId")

    @Volatile
    private var constructorRef: Constructor<LlmService>? = null

    override fun fromJson(reader: JsonReader): LlmService {
        reader.beginObject()
        var serviceId: String? = null
        var mask = -1
        // Unknown keys are skipped, and a repeated serviceId keeps the last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    serviceId = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
            }
        }
        reader.endObject()
        // This holds only once serviceId was read, even if its value was null.
        return if (mask == 0x00000001.inv()) {
            LlmService(
                serviceId = serviceId
            )
        } else {
            // When serviceId is absent, mask is -1 and the reflective constructor applies the null
            // default. The constructor is cached in constructorRef after the first such call.
            val localConstructor: Constructor<LlmService> = this.constructorRef ?: LlmService::class.java.getDeclaredConstructor(
                String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                serviceId,
                mask,
                null
            )
        }
    }

    /**
     * Writes the serviceId name each time; whether a null value appears in the output is left to
     * the writer.
     */
    override fun toJson(writer: JsonWriter, value_: LlmService?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("serviceId")
        stringAdapter.toJson(writer, value_.serviceId)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(LlmService)")
    }
}
