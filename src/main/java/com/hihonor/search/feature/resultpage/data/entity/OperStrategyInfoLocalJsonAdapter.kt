/*
 * Reads and writes OperStrategyInfoLocal as a JSON object with the keys intentSceneType and
 * localAiSubSceneType, both through one shared String adapter. Unknown keys are skipped and
 * missing keys leave the property null. toJson always writes both names in the same order.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OperStrategyInfoLocalJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OperStrategyInfoLocal>() {
    /**
     * Indices 0 and 1 here select the branches in fromJson, so this order must match them.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "intentSceneType",
            "localAiSubSceneType",
        )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "intentSceneType",
        )

    override fun fromJson(reader: JsonReader): OperStrategyInfoLocal {
        var intentSceneType: String? = null
        var localAiSubSceneType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unmatched key: its name and value are both skipped so that the loop can
                    // advance.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    intentSceneType = stringAdapter.fromJson(reader)
                }
                1 -> {
                    localAiSubSceneType = stringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return OperStrategyInfoLocal(
            intentSceneType = intentSceneType,
            localAiSubSceneType = localAiSubSceneType,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: OperStrategyInfoLocal?,
    ) {
        // Throws rather than writing JSON null; wrap the adapter with nullSafe() to allow null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("intentSceneType")
        stringAdapter.toJson(writer, value.intentSceneType)
        writer.name("localAiSubSceneType")
        stringAdapter.toJson(writer, value.localAiSubSceneType)
        writer.endObject()
    }

    /**
     * Capacity 43 equals 20 + 2 + 21, the length of the returned text.
     */
    override fun toString(): String =
        buildString(43) {
            append("GeneratedJsonAdapter")
            append('(')
            append("OperStrategyInfoLocal")
            append(')')
        }
}
