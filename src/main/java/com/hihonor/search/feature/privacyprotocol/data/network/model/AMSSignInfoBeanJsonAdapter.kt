/*
 * Reads and writes AMSSignInfoBean as a JSON object with the keys agrType, branchId and agree,
 * where agree maps to isAgree. agrType and branchId share one int adapter and are both required.
 * fromJson fails if that adapter yields null, or if either key is absent. agree may be missing or
 * null.
 */
package com.hihonor.search.feature.privacyprotocol.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AMSSignInfoBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AMSSignInfoBean>() {

    private val options: JsonReader.Options = JsonReader.Options.of("agrType", "branchId", "agree")

    /**
     * Used for both agrType and branchId, in reading and in writing.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "agrType")

    private val isAgreeAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isAgree")

    override fun fromJson(reader: JsonReader): AMSSignInfoBean {
        reader.beginObject()

        var agrType: Int? = null
        var branchId: Int? = null
        var isAgree: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the int adapter returns null, the read stops at once with
                // Util.unexpectedNull, which names both the property and the JSON key.
                0 -> agrType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agrType", "agrType", reader)
                1 -> branchId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("branchId", "branchId", reader)
                2 -> isAgree = isAgreeAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absent required keys are reported only after the whole object has been read. For
        // example, {"agrType":1,"agree":true} reaches this point with branchId null and throws
        // Util.missingProperty.
        return AMSSignInfoBean(
            agrType = agrType ?: throw Util.missingProperty("agrType", "agrType", reader),
            branchId = branchId ?: throw Util.missingProperty("branchId", "branchId", reader),
            isAgree = isAgree
        )
    }

    override fun toJson(writer: JsonWriter, value: AMSSignInfoBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("agrType")
        intAdapter.toJson(writer, value.agrType)

        writer.name("branchId")
        intAdapter.toJson(writer, value.branchId)

        writer.name("agree")
        isAgreeAdapter.toJson(writer, value.isAgree)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AMSSignInfoBean)"
}
