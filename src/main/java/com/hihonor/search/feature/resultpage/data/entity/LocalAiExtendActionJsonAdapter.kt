/*
 * Converts LocalAiExtendAction to and from a JSON object with the keys actionType and
 * actionDetail. The nested detail is read and written by an adapter obtained from Moshi.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LocalAiExtendActionJsonAdapter(moshi: Moshi) : JsonAdapter<LocalAiExtendAction>() {
    /**
     * Index 0 is actionType and index 1 is actionDetail, matching the fromJson branches.
     */
    private val options = JsonReader.Options.of("actionType", "actionDetail")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "actionType")

    /**
     * Delegates the nested object to whichever adapter Moshi provides for SettingOneClickDetail.
     */
    private val detailAdapter: JsonAdapter<SettingOneClickDetail?> =
        moshi.adapter(SettingOneClickDetail::class.java, emptySet(), "actionDetail")

    override fun toJson(
        writer: JsonWriter,
        value: LocalAiExtendAction?,
    ) {
        // A null action is rejected. Wrap the adapter with nullSafe() to write nulls.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("actionType")
        stringAdapter.toJson(writer, value.actionType)
        writer.name("actionDetail")
        detailAdapter.toJson(writer, value.actionDetail)
        writer.endObject()
    }

    /**
     * Absent keys stay null. Unknown keys are skipped, and for a repeated key the last value wins.
     */
    override fun fromJson(reader: JsonReader): LocalAiExtendAction {
        var actionType: String? = null
        var actionDetail: SettingOneClickDetail? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> actionType = stringAdapter.fromJson(reader)
                1 -> actionDetail = detailAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return LocalAiExtendAction(actionType, actionDetail)
    }

    override fun toString(): String = "GeneratedJsonAdapter(LocalAiExtendAction)"
}
