/*
 * Converts InterfereCondition to and from JSON with Moshi, handing each field to a per-type
 * delegate adapter fetched at construction. fromJson walks the object's keys, matches each against
 * a fixed name list and decodes it into a local. It builds the data class once the object closes,
 * so unknown keys are skipped and absent keys stay null. toJson writes all six names in that same
 * order.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InterfereConditionJsonAdapter(moshi: Moshi) : JsonAdapter<InterfereCondition>() {

    /**
     * fromJson's when branches rely on this index order. Inserting or reordering a name shifts
     * every later index, so a field would be decoded with the wrong delegate adapter.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "condition",
            "matchKeyWord",
            "relation",
            "intent",
            "weightType",
            "weight"
        )

    /**
     * One instance serves both String fields, condition and intent, as intAdapter does for
     * relation and weightType.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "condition"
    )

    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "matchKeyWord"
        )

    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "relation"
        )

    private val floatAdapter: JsonAdapter<Float?> =
        moshi.adapter(
            Float::class.javaObjectType,
            emptySet(),
            "weight"
        )

    override fun fromJson(reader: JsonReader): InterfereCondition {
        var condition: String? = null
        var matchKeyWord: Boolean? = null
        var relation: Int? = null
        var intent: String? = null
        var weightType: Int? = null
        var weight: Float? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's position in options, or -1 for any other key, which falls
            // to else; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> condition = stringAdapter.fromJson(reader)
                1 -> matchKeyWord = booleanAdapter.fromJson(reader)
                2 -> relation = intAdapter.fromJson(reader)
                3 -> intent = stringAdapter.fromJson(reader)
                4 -> weightType = intAdapter.fromJson(reader)
                5 -> weight = floatAdapter.fromJson(reader)
                else -> {
                    // The unknown key and its whole value, nested content included, must be
                    // consumed before hasNext can reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InterfereCondition(
            condition = condition,
            matchKeyWord = matchKeyWord,
            relation = relation,
            intent = intent,
            weightType = weightType,
            weight = weight
        )
    }

    override fun toJson(writer: JsonWriter, value: InterfereCondition?) {
        // A null instance is rejected rather than written as JSON null; wrapping the adapter with
        // nullSafe() handles null before this point.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("condition")
        stringAdapter.toJson(writer, value.condition)
        writer.name("matchKeyWord")
        booleanAdapter.toJson(writer, value.matchKeyWord)
        writer.name("relation")
        intAdapter.toJson(writer, value.relation)
        writer.name("intent")
        stringAdapter.toJson(writer, value.intent)
        writer.name("weightType")
        intAdapter.toJson(writer, value.weightType)
        writer.name("weight")
        floatAdapter.toJson(writer, value.weight)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(InterfereCondition)") }
}
