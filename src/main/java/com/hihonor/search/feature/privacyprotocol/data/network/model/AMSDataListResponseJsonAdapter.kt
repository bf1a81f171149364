/*
 * Reads and writes AMSDataListResponse for concrete T and A, building one list adapter per type
 * argument at construction. The JSON keys signInfoList and verInfoList map to signInfo and
 * versionInfo. Both are optional, and an absent key leaves its field null.
 */
package com.hihonor.search.feature.privacyprotocol.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

class AMSDataListResponseJsonAdapter<T : Any, A : Any>(
    moshi: Moshi,
    types: Array<Type>,
) : JsonAdapter<AMSDataListResponse<T, A>>() {
    /**
     * Indexes 0 and 1 line up with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("signInfoList", "verInfoList")

    private val signInfoAdapter: JsonAdapter<List<T>?>

    private val versionInfoAdapter: JsonAdapter<List<A>?>

    init {
        // Moshi passes the resolved type arguments in declaration order, so types[0] is T and
        // types[1] is A; any other count throws IllegalArgumentException here.
        require(types.size == 2) {
            "TypeVariable mismatch: Expecting 2 types for generic type variables [T, A], but received " + types.size
        }
        signInfoAdapter =
            moshi.adapter(
                Types.newParameterizedType(List::class.java, types[0]),
                emptySet(),
                "signInfo",
            )
        versionInfoAdapter =
            moshi.adapter(
                Types.newParameterizedType(List::class.java, types[1]),
                emptySet(),
                "versionInfo",
            )
    }

    override fun fromJson(reader: JsonReader): AMSDataListResponse<T, A> {
        reader.beginObject()
        var signInfo: List<T>? = null
        var versionInfo: List<A>? = null
        // A key repeated in the input is read each time, and the last value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> signInfo = signInfoAdapter.fromJson(reader)
                1 -> versionInfo = versionInfoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No presence check is made, so {} yields both fields null.
        return AMSDataListResponse(
            signInfo = signInfo,
            versionInfo = versionInfo,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AMSDataListResponse<T, A>?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Both keys are written even when a list is null, which leaves null handling to the list
        // adapters and the writer.
        writer.beginObject()
        writer.name("signInfoList")
        signInfoAdapter.toJson(writer, value_.signInfo)
        writer.name("verInfoList")
        versionInfoAdapter.toJson(writer, value_.versionInfo)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AMSDataListResponse)"
}
