/*
 * Maps FloorInterfereRule to and from a JSON object with Moshi, delegating each property to an
 * adapter looked up once at construction. fromJson walks the object key by key, routes each value
 * by its index in nameOptions and skips unknown keys. Every property is optional, so a missing key
 * and a JSON null both leave that field null. A key that appears twice keeps its last value.
 * toJson writes all four keys in declaration order.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class FloorInterfereRuleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FloorInterfereRule>() {
    /**
     * Indices 0 to 3 follow this key order and must match the branches in fromJson.
     */
    private val nameOptions: JsonReader.Options = JsonReader.Options.of("floorName", "relation",
        "interfereConditionGroupList", "displayStrategy")

    /**
     * One string adapter serves both floorName and relation, since both are plain nullable
     * strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "floorName")

    private val interfereConditionGroupListAdapter: JsonAdapter<List<InterfereConditionGroup>> =
            moshi.adapter(
        Types.newParameterizedType(List::class.java, InterfereConditionGroup::class.java),
        emptySet(),
        "interfereConditionGroupList")

    /**
     * The adapter is typed as nullable DisplayStrategy, so its result can be assigned straight to
     * the nullable local in fromJson.
     */
    private val displayStrategyAdapter: JsonAdapter<DisplayStrategy?> = moshi.adapter(
        DisplayStrategy::class.java,
        emptySet(),
        "displayStrategy")

    public override fun fromJson(reader: JsonReader): FloorInterfereRule {
        var floorName: String? = null
        var relation: String? = null
        var interfereConditionGroupList: List<InterfereConditionGroup>? = null
        var displayStrategy: DisplayStrategy? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(nameOptions)) {
                0 -> floorName = stringAdapter.fromJson(reader)
                1 -> relation = stringAdapter.fromJson(reader)
                // The whole list is decoded by the nested list adapter, which in turn reads each
                // InterfereConditionGroup element.
                2 -> interfereConditionGroupList =
                        interfereConditionGroupListAdapter.fromJson(reader)
                3 -> displayStrategy = displayStrategyAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FloorInterfereRule(
            floorName = floorName,
            relation = relation,
            interfereConditionGroupList = interfereConditionGroupList,
            displayStrategy = displayStrategy
        )
    }

    public override fun toJson(writer: JsonWriter, value_: FloorInterfereRule?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("floorName")
        stringAdapter.toJson(writer, value_.floorName)
        writer.name("relation")
        stringAdapter.toJson(writer, value_.relation)
        writer.name("interfereConditionGroupList")
        interfereConditionGroupListAdapter.toJson(writer, value_.interfereConditionGroupList)
        writer.name("displayStrategy")
        displayStrategyAdapter.toJson(writer, value_.displayStrategy)
        writer.endObject()
    }

    /**
     * A capacity of 40 matches the length of the text built here.
     */
    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("FloorInterfereRule").append(')')
    }
}
