/*
 * Converts YoyoAgentCard to and from JSON with Moshi, matching keys by index. Reading walks the
 * object once and matches each key against options. It stores each decoded value in a local and
 * then builds the card, so keys that never appear stay null. Writing emits all six keys in a fixed
 * order through the same delegate adapters. The nested group data, the strings and the integer
 * each use an adapter taken from the Moshi instance at construction.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class YoyoAgentCardJsonAdapter(moshi: Moshi) : JsonAdapter<YoyoAgentCard>() {
    /**
     * Key order here fixes the indices that selectName returns, so it must match the when branches
     * in fromJson; for example, introText is at index 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deliveryGroupData",
            "homePageDeeplink", "chipsSlideMaxCount", "questionPrompt", "introText",
            "agentTitle")

    private val deliveryGroupDataAdapter: JsonAdapter<DeliveryGroupData?> =
            moshi.adapter(DeliveryGroupData::class.java, emptySet(), "deliveryGroupData")

    /**
     * One string adapter serves all four String fields; the last argument names the field for
     * Moshi's messages.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "homePageDeeplink")

    /**
     * javaObjectType requests the boxed Integer type, matching the Int? field.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "chipsSlideMaxCount")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("YoyoAgentCard").append(')')
    }

    override fun fromJson(reader: JsonReader): YoyoAgentCard {
        var deliveryGroupData: DeliveryGroupData? = null
        var homePageDeeplink: String? = null
        var chipsSlideMaxCount: Int? = null
        var questionPrompt: String? = null
        var introText: String? = null
        var agentTitle: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so its last occurrence wins.
            when (reader.selectName(options)) {
                0 -> deliveryGroupData = deliveryGroupDataAdapter.fromJson(reader)
                1 -> homePageDeeplink = stringAdapter.fromJson(reader)
                2 -> chipsSlideMaxCount = intAdapter.fromJson(reader)
                3 -> questionPrompt = stringAdapter.fromJson(reader)
                4 -> introText = stringAdapter.fromJson(reader)
                5 -> agentTitle = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key leaves its local at null, so an empty object yields a card with all six
        // fields null.
        return YoyoAgentCard(
            deliveryGroupData = deliveryGroupData,
            homePageDeeplink = homePageDeeplink,
            chipsSlideMaxCount = chipsSlideMaxCount,
            questionPrompt = questionPrompt,
            introText = introText,
            agentTitle = agentTitle
        )
    }

    /**
     * Writing a null card throws, so callers that need a JSON null must wrap this adapter with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: YoyoAgentCard?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deliveryGroupData")
        deliveryGroupDataAdapter.toJson(writer, value_.deliveryGroupData)
        writer.name("homePageDeeplink")
        stringAdapter.toJson(writer, value_.homePageDeeplink)
        writer.name("chipsSlideMaxCount")
        intAdapter.toJson(writer, value_.chipsSlideMaxCount)
        writer.name("questionPrompt")
        stringAdapter.toJson(writer, value_.questionPrompt)
        writer.name("introText")
        stringAdapter.toJson(writer, value_.introText)
        writer.name("agentTitle")
        stringAdapter.toJson(writer, value_.agentTitle)
        writer.endObject()
    }
}
