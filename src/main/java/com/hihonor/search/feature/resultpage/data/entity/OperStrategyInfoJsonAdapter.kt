/*
 * Converts OperStrategyInfo objects to and from JSON objects through Moshi. Each property is
 * handed to a child adapter that is looked up once from the Moshi instance when the adapter is
 * built. fromJson matches keys against a fixed name table, collects the values into locals, and
 * builds the object only after the closing brace. toJson writes the ten properties in a fixed
 * order. Unknown keys are skipped, and keys that are absent leave their property null.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OperStrategyInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OperStrategyInfo>() {
    /**
     * Order matters: selectName returns a matched key's position in this list, so intentSceneType
     * is 0 and floorAttribute is 9, matching the branches in fromJson. Inserting a name shifts
     * every later index.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "intentSceneType",
            "localAiSubSceneType",
            "localAiNeedOnline",
            "localAiContentShowStrategy",
            "localAiShowSummary",
            "floorSeq",
            "floorOrderRuleType",
            "localFloorDisplayRule",
            "floorInterfereRuleList",
            "floorAttribute",
        )

    /**
     * One String adapter serves both intentSceneType and localAiSubSceneType; the trailing name
     * only labels the lookup.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "intentSceneType",
        )

    /**
     * Boxed Integer type, so a value can be null; shared by localAiNeedOnline,
     * localAiContentShowStrategy, localAiShowSummary and floorOrderRuleType.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "localAiNeedOnline",
        )

    /**
     * Types.newParameterizedType builds the runtime type List<String>, so each element is read
     * with the String adapter rather than as an untyped value.
     */
    private val stringListAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "floorSeq",
        )

    private val localFloorDisplayRuleAdapter: JsonAdapter<LocalFloorDisplayRule?> =
        moshi.adapter(
            LocalFloorDisplayRule::class.java,
            emptySet(),
            "localFloorDisplayRule",
        )

    private val floorInterfereRuleListAdapter: JsonAdapter<List<FloorInterfereRule>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                FloorInterfereRule::class.java,
            ),
            emptySet(),
            "floorInterfereRuleList",
        )

    private val floorAttributeListAdapter: JsonAdapter<List<FloorAttribute>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                FloorAttribute::class.java,
            ),
            emptySet(),
            "floorAttribute",
        )

    /**
     * Every local starts null and is set only when its key appears; a key that occurs twice keeps
     * the later value, because its branch simply reassigns.
     */
    override fun fromJson(reader: JsonReader): OperStrategyInfo {
        var intentSceneType: String? = null
        var localAiSubSceneType: String? = null
        var localAiNeedOnline: Int? = null
        var localAiContentShowStrategy: Int? = null
        var localAiShowSummary: Int? = null
        var floorSeq: List<String>? = null
        var floorOrderRuleType: Int? = null
        var localFloorDisplayRule: LocalFloorDisplayRule? = null
        var floorInterfereRuleList: List<FloorInterfereRule>? = null
        var floorAttribute: List<FloorAttribute>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched name is left unread by selectName, so both the name and its
                    // whole value, including any nested object or array, must be consumed before
                    // the next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    intentSceneType = stringAdapter.fromJson(reader)
                }

                1 -> {
                    localAiSubSceneType = stringAdapter.fromJson(reader)
                }

                2 -> {
                    localAiNeedOnline = integerAdapter.fromJson(reader)
                }

                3 -> {
                    localAiContentShowStrategy = integerAdapter.fromJson(reader)
                }

                4 -> {
                    localAiShowSummary = integerAdapter.fromJson(reader)
                }

                5 -> {
                    floorSeq = stringListAdapter.fromJson(reader)
                }

                6 -> {
                    floorOrderRuleType = integerAdapter.fromJson(reader)
                }

                7 -> {
                    localFloorDisplayRule = localFloorDisplayRuleAdapter.fromJson(reader)
                }

                8 -> {
                    floorInterfereRuleList = floorInterfereRuleListAdapter.fromJson(reader)
                }

                9 -> {
                    floorAttribute = floorAttributeListAdapter.fromJson(reader)
                }
            }
        }
        // Construction waits until the closing brace is consumed, so the whole object has been
        // read and the reader sits after it.
        reader.endObject()
        return OperStrategyInfo(
            intentSceneType = intentSceneType,
            localAiSubSceneType = localAiSubSceneType,
            localAiNeedOnline = localAiNeedOnline,
            localAiContentShowStrategy = localAiContentShowStrategy,
            localAiShowSummary = localAiShowSummary,
            floorSeq = floorSeq,
            floorOrderRuleType = floorOrderRuleType,
            localFloorDisplayRule = localFloorDisplayRule,
            floorInterfereRuleList = floorInterfereRuleList,
            floorAttribute = floorAttribute,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: OperStrategyInfo?,
    ) {
        if (value == null) {
            // A null top-level value is refused; callers that need null output must wrap the
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All ten names are written even when a property is null; the child adapter then receives
        // null, and the writer's serializeNulls setting decides whether that pair appears.
        writer.beginObject()
        writer.name("intentSceneType")
        stringAdapter.toJson(writer, value.intentSceneType)
        writer.name("localAiSubSceneType")
        stringAdapter.toJson(writer, value.localAiSubSceneType)
        writer.name("localAiNeedOnline")
        integerAdapter.toJson(writer, value.localAiNeedOnline)
        writer.name("localAiContentShowStrategy")
        integerAdapter.toJson(writer, value.localAiContentShowStrategy)
        writer.name("localAiShowSummary")
        integerAdapter.toJson(writer, value.localAiShowSummary)
        writer.name("floorSeq")
        stringListAdapter.toJson(writer, value.floorSeq)
        writer.name("floorOrderRuleType")
        integerAdapter.toJson(writer, value.floorOrderRuleType)
        writer.name("localFloorDisplayRule")
        localFloorDisplayRuleAdapter.toJson(writer, value.localFloorDisplayRule)
        writer.name("floorInterfereRuleList")
        floorInterfereRuleListAdapter.toJson(writer, value.floorInterfereRuleList)
        writer.name("floorAttribute")
        floorAttributeListAdapter.toJson(writer, value.floorAttribute)
        writer.endObject()
    }

    /**
     * The capacity 38 is the exact result length: 20 for GeneratedJsonAdapter, 2 for the
     * parentheses and 16 for OperStrategyInfo.
     */
    override fun toString(): String =
        buildString(38) {
            append("GeneratedJsonAdapter")
            append('(')
            append("OperStrategyInfo")
            append(')')
        }
}
