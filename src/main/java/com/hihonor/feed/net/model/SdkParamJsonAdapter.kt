/*
 * Reads and writes SdkParam with the keys minVersionCode, parameters and pkgName. Every field is
 * nullable, so fromJson never rejects a missing or null key; it just leaves that field null.
 * toJson always writes all three keys, and writes a null value as JSON null.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SdkParamJsonAdapter(moshi: Moshi) : JsonAdapter<SdkParam>() {
    private val options: JsonReader.Options = JsonReader.Options.of("minVersionCode", "parameters",
        "pkgName")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "minVersionCode")

    /**
     * The nested parameters object goes through whatever adapter Moshi resolves for Parameters.
     */
    private val nullableParametersAdapter: JsonAdapter<Parameters?> =
        moshi.adapter(Parameters::class.java, emptySet(), "parameters")

    override fun fromJson(reader: JsonReader): SdkParam {
        var minVersionCode: String? = null
        var parameters: Parameters? = null
        var pkgName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Branches 0 and 2 share nullableStringAdapter because both fields are nullable
                // strings.
                0 -> minVersionCode = nullableStringAdapter.fromJson(reader)
                1 -> parameters = nullableParametersAdapter.fromJson(reader)
                2 -> pkgName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields whose keys never appeared stay null; for example, {"pkgName":"a"} gives
        // SdkParam(null, null, "a").
        return SdkParam(
            minVersionCode = minVersionCode,
            parameters = parameters,
            pkgName = pkgName
        )
    }

    override fun toJson(writer: JsonWriter, value_: SdkParam?) {
        // toJson accepts only a non-null SdkParam; nullable values must go through the wrapper
        // that nullSafe returns.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("minVersionCode")
        nullableStringAdapter.toJson(writer, value_.minVersionCode)
        writer.name("parameters")
        nullableParametersAdapter.toJson(writer, value_.parameters)
        writer.name("pkgName")
        nullableStringAdapter.toJson(writer, value_.pkgName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SdkParam)"
}
