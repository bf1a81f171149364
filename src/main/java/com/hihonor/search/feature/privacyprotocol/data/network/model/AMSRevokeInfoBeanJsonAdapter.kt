/*
 * Reads and writes AMSRevokeInfoBean as a one-field JSON object with key agrType. It uses Moshi's
 * boxed Int adapter, so a missing key leaves agrType null instead of raising an error.
 */
package com.hihonor.search.feature.privacyprotocol.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AMSRevokeInfoBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AMSRevokeInfoBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("agrType")

    /**
     * javaObjectType selects java.lang.Integer rather than the primitive int, which is what lets a
     * null value through.
     */
    private val agrTypeAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "agrType")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("AMSRevokeInfoBean").append(')')
    }

    override fun fromJson(reader: JsonReader): AMSRevokeInfoBean {
        var agrType: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> agrType = this.agrTypeAdapter.fromJson(reader)

                -1 -> {
                    // Keys other than agrType are skipped with their values, so added fields do
                    // not break reading.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AMSRevokeInfoBean(
            agrType = agrType)
    }

    override fun toJson(writer: JsonWriter, `value`: AMSRevokeInfoBean?) {
        // Only the bean itself must be non-null here; callers that need to write a null bean must
        // wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("agrType")
        this.agrTypeAdapter.toJson(writer, value.agrType)
        writer.endObject()
    }
}
