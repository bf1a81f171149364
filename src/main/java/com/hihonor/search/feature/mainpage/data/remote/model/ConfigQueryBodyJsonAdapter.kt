/*
 * Converts ConfigQueryBody to and from JSON with Moshi. Reading walks the object once, matching
 * each key against a fixed name table and passing the value to that field's adapter, then checks
 * the required fields at the end. Writing emits the three keys in a fixed order. The field
 * adapters are looked up once, when the adapter is built, and reused on every call.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Generated JsonAdapter for ConfigQueryBody.
 */
class ConfigQueryBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfigQueryBody>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is queryList, 1 is
     * cloudCompExt, 2 is tInfo.
     */
    private val options = JsonReader.Options.of("queryList", "cloudCompExt", "tInfo")
    private val listOfStringAdapter = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "queryList"
    )
    private val cloudCompExtAdapter = moshi.adapter<CloudCompExt>(CloudCompExt::class.java, emptySet(), "cloudCompExt")
    private val nullableTerminalInfoAdapter = moshi.adapter<TerminalInfo?>(TerminalInfo::class.java, emptySet(), "tInfo")

    override fun fromJson(reader: JsonReader): ConfigQueryBody {
        var queryList: List<String>? = null
        var cloudCompExt: CloudCompExt? = null
        var tInfo: TerminalInfo? = null

        reader.beginObject()
        // If a key repeats, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails at once, while a key that never
                // appears fails only after the whole object is read.
                0 -> queryList = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("queryList", "queryList", reader)
                1 -> cloudCompExt = cloudCompExtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cloudCompExt", "cloudCompExt", reader)
                // After parsing, an explicit null and an absent key both leave tInfo null, so the
                // two cases can't be told apart.
                2 -> tInfo = nullableTerminalInfoAdapter.fromJson(reader)
                -1 -> {
                    // -1 means the key is not in options; the key and its value are skipped, so
                    // extra fields in the payload are accepted.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConfigQueryBody(
            queryList = queryList ?: throw Util.missingProperty("queryList", "queryList", reader),
            cloudCompExt = cloudCompExt ?: throw Util.missingProperty("cloudCompExt", "cloudCompExt", reader),
            tInfo = tInfo
        )
    }

    override fun toJson(writer: JsonWriter, value: ConfigQueryBody?) {
        // A null body is rejected; a caller that needs to write null must wrap this adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("queryList")
        listOfStringAdapter.toJson(writer, value.queryList)
        writer.name("cloudCompExt")
        cloudCompExtAdapter.toJson(writer, value.cloudCompExt)
        // When tInfo is null, the writer's serializeNulls setting decides whether this key is
        // written at all.
        writer.name("tInfo")
        nullableTerminalInfoAdapter.toJson(writer, value.tInfo)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConfigQueryBody)"
}
