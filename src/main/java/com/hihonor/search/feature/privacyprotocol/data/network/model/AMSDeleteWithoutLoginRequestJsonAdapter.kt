/*
 * Converts AMSDeleteWithoutLoginRequest to and from JSON with Moshi, mapping the single agrInfos
 * key to revokeInfo. Reading matches key names against a fixed options table and passes the array
 * to a list adapter built for AMSRevokeInfoBean. Writing always emits the agrInfos key, whatever
 * revokeInfo holds.
 */
package com.hihonor.search.feature.privacyprotocol.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AMSDeleteWithoutLoginRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AMSDeleteWithoutLoginRequest>() {
    /**
     * selectName returns positions in this table, so index 0 means agrInfos; the order here must
     * match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("agrInfos")

    private val revokeInfosAdapter: JsonAdapter<List<AMSRevokeInfoBean>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AMSRevokeInfoBean::class.java),
            emptySet(), "revokeInfo")

    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("AMSDeleteWithoutLoginRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): AMSDeleteWithoutLoginRequest {
        // Stays null when agrInfos is absent or JSON null, which the nullable revokeInfo accepts
        // without error.
        var revokeInfos: List<AMSRevokeInfoBean>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> revokeInfos = this.revokeInfosAdapter.fromJson(reader)

                -1 -> {
                    // Unknown keys give -1 and are skipped along with their value, so extra fields
                    // in a payload do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AMSDeleteWithoutLoginRequest(
            revokeInfo = revokeInfos)
    }

    override fun toJson(writer: JsonWriter, `value`: AMSDeleteWithoutLoginRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("agrInfos")
        this.revokeInfosAdapter.toJson(writer, value.revokeInfo)
        writer.endObject()
    }
}
