/*
 * Converts AMSNoticeInfoBean to and from JSON using boxed Int and Long adapters plus a
 * List<String> adapter. Every property is optional: a missing key and an explicit null both end up
 * as null. toJson always emits all three keys.
 */
package com.hihonor.search.feature.privacyprotocol.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AMSNoticeInfoBeanJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AMSNoticeInfoBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "agrType",
        "newestVersion",
        "chgNotice",
    )

    /**
     * javaObjectType requests the boxed Integer adapter so that a null agrType can be carried;
     * Integer.TYPE would mean primitive int.
     */
    private val agrTypeAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "agrType",
    )

    /**
     * Uses boxed Long for the same reason, which keeps newestVersion nullable.
     */
    private val newestVersionAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "newestVersion",
    )

    private val chgNoticeAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java,
        ),
        emptySet(),
        "chgNotice",
    )

    override fun fromJson(reader: JsonReader): AMSNoticeInfoBean {
        reader.beginObject()
        var agrType: Int? = null
        var newestVersion: Long? = null
        var chgNotice: List<String>? = null
        // No required-key bookkeeping is needed here; for example, {"agrType":1} gives agrType 1
        // and leaves the other two null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> agrType = agrTypeAdapter.fromJson(reader)
                1 -> newestVersion = newestVersionAdapter.fromJson(reader)
                2 -> chgNotice = chgNoticeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each field takes the last value read for its key, or null.
        return AMSNoticeInfoBean(
            agrType = agrType,
            newestVersion = newestVersion,
            chgNotice = chgNotice,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AMSNoticeInfoBean?,
    ) {
        // A null bean is refused; callers that want JSON null must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("agrType")
        agrTypeAdapter.toJson(writer, value_.agrType)
        writer.name("newestVersion")
        newestVersionAdapter.toJson(writer, value_.newestVersion)
        writer.name("chgNotice")
        chgNoticeAdapter.toJson(writer, value_.chgNotice)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AMSNoticeInfoBean)"
}
