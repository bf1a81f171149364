package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Maps "relation" and "interfereConditionList". The list elements are parsed by whatever
 * InterfereCondition adapter the given Moshi supplies.
 */
class InterfereConditionGroupJsonAdapter(moshi: Moshi) : JsonAdapter<InterfereConditionGroup>() {

    /**
     * The [JsonReader.Options] instance used to parse JSON data in the [fromJson] method.
     * This instance is configured with the expected names of the JSON properties
     * that map to the corresponding properties of the object being deserialized.
     */
    private val options = JsonReader.Options.of("relation", "interfereConditionList")

    /**
     * A [JsonAdapter] for converting between a JSON string and a Java [String] representing a "relation" field in an
     * InterfereConditionGroup object.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "relation"
        )

    /**
     * JsonAdapter instance used to convert between objects of type [List<InterfereCondition>] (interfereConditionList)
     * and their JSON representation (a list of JSON objects named "interfereConditionList").
     */
    private val listOfInterfereConditionAdapter: JsonAdapter<List<InterfereCondition>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, InterfereCondition::class.java),
            emptySet(),
            "interfereConditionList"
        )


    /**
     * A missing key leaves its value null. A key that appears twice keeps the last value read.
     */
    override fun fromJson(reader: JsonReader): InterfereConditionGroup {
        var relation: String? = null
        var interfereConditionList: List<InterfereCondition>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Branch indexes follow the order in options, so reordering that list requires
            // renumbering here.
            when (reader.selectName(options)) {
                0 -> relation = stringAdapter.fromJson(reader)
                1 -> interfereConditionList = listOfInterfereConditionAdapter.fromJson(reader)
                else -> {
                    // selectName does not consume an unmatched name, so skipName must run before
                    // skipValue, or the reader stays on the name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are positional: relation first, then the list, matching the constructor order.
        return InterfereConditionGroup(relation, interfereConditionList)
    }

    /**
     * Throws rather than writing null, so a nullable group has to go through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: InterfereConditionGroup?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("relation")
        stringAdapter.toJson(writer, value.relation)
        writer.name("interfereConditionList")
        listOfInterfereConditionAdapter.toJson(writer, value.interfereConditionList)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(InterfereConditionGroup)") }

}
