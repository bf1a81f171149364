/*
 * Converts CrossSwitchResponseBean to and from a JSON object with the keys code, desc and
 * responseBody. fromJson matches each key against a prebuilt options table, decodes its value with
 * an int or string adapter and holds it in a nullable local. It builds the bean only after the
 * object closes, so key order does not matter. toJson always writes all three keys in a fixed
 * order.
 */
package com.hihonor.search.feature.common.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CrossSwitchResponseBeanJsonAdapter(moshi: Moshi) :
    JsonAdapter<CrossSwitchResponseBean>() {

    /**
     * selectName returns indexes 0, 1 and 2 in this order, and the branches below depend on it, so
     * reordering these names would misroute values.
     */
    private val options = JsonReader.Options.of("code", "desc", "responseBody")
    private val codeAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(), "code"
    )
    /**
     * This one string adapter serves both desc and responseBody.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "desc"
    )

    override fun fromJson(reader: JsonReader): CrossSwitchResponseBean {
        var code: Int? = null
        var desc: String? = null
        var responseBody: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is rejected at once, and a repeated key overwrites the earlier
                // value.
                0 -> code = codeAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("code", "code", reader)

                1 -> desc = stringAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("desc", "desc", reader)

                2 -> responseBody = stringAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("responseBody", "responseBody", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared leaves its local null. For example, {"code":0,"desc":"x"}
        // fails here with responseBody missing.
        return CrossSwitchResponseBean(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            desc = desc ?: throw Util.missingProperty("desc", "desc", reader),
            responseBody = responseBody ?: throw Util
                .missingProperty("responseBody", "responseBody", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CrossSwitchResponseBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! " +
                    "Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        codeAdapter.toJson(writer, value_.code)
        writer.name("desc")
        stringAdapter.toJson(writer, value_.desc)
        writer.name("responseBody")
        stringAdapter.toJson(writer, value_.responseBody)
        writer.endObject()
    }

    /**
     * 45 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("CrossSwitchResponseBean")
        append(')')
    }
}
