/*
 * Maps CpSupportInfo to and from JSON with two nullable Int keys. Reading starts each field at 0,
 * so a missing key keeps 0 while an explicit JSON null replaces it with null; unknown keys are
 * skipped. Writing refuses a null object and emits both keys in a fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CpSupportInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CpSupportInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "supportTrackingData",
        "supportTT",
    )

    /**
     * Shared by both properties, not only supportTrackingData.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "supportTrackingData",
    )

    override fun fromJson(reader: JsonReader): CpSupportInfo {
        reader.beginObject()
        // These starting values must track the class defaults, because the constructor below
        // always receives both arguments and its own defaults are never applied here.
        var supportTrackingData: Int? = 0
        var supportTT: Int? = 0
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> supportTrackingData = nullableIntAdapter.fromJson(reader)
                1 -> supportTT = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CpSupportInfo(
            supportTrackingData,
            supportTT,
        )
    }

    override fun toJson(writer: JsonWriter, value: CpSupportInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("supportTrackingData")
        // Both keys are written even when null, subject to the writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, value.supportTrackingData)
        writer.name("supportTT")
        nullableIntAdapter.toJson(writer, value.supportTT)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CpSupportInfo)"
}
