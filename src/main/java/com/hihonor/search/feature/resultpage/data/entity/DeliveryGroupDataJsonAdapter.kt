/*
 * Reads and writes DeliveryGroupData as a JSON object with deliveryGroupId and chipsList. Because
 * the class declares no defaults, fromJson needs no mask or reflective constructor. Any key absent
 * from the JSON simply stays null, and the primary constructor is called once at the end.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DeliveryGroupDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeliveryGroupData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("deliveryGroupId", "chipsList")

    /**
     * Boxed Long, so a JSON null maps to a null id instead of failing.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "deliveryGroupId")

    private val chipsListAdapter: JsonAdapter<List<Chips>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Chips::class.java), emptySet(),
        "chipsList")

    override fun toString(): String = "GeneratedJsonAdapter(DeliveryGroupData)"

    override fun fromJson(reader: JsonReader): DeliveryGroupData {
        var deliveryGroupId: Long? = null
        var chipsList: List<Chips>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> deliveryGroupId = longAdapter.fromJson(reader)
                1 -> chipsList = chipsListAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DeliveryGroupData(
            deliveryGroupId,
            chipsList
        )
    }

    /**
     * Throws on a null object; wrap the adapter with nullSafe() to serialize nullable references.
     */
    override fun toJson(writer: JsonWriter, value: DeliveryGroupData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deliveryGroupId")
        longAdapter.toJson(writer, value.deliveryGroupId)
        writer.name("chipsList")
        chipsListAdapter.toJson(writer, value.chipsList)
        writer.endObject()
    }
}
