/*
 * Reads and writes FreControlResult as a JSON object using Moshi. fromJson matches each name
 * against the options table, fills local variables and skips unknown names. It builds the object
 * only after endObject. toJson writes all seven names in a fixed order. One shared nullable string
 * adapter handles every string field, and a primitive boolean adapter handles trigger, the only
 * required field.
 */
package com.hihonor.hos.provider.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [FreControlResult]
 */
public class FreControlResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FreControlResult>() {
    /**
     * selectName returns the index of a matched name in this list, which the when in fromJson
     * relies on, so any reordering here must be matched there; -1 means an unknown name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "identifies",
        "trigger",
        "frequencyCtrlId",
        "frequencyCtrlFlag",
        "frequencyCtrlType",
        "uniqueId",
        "extra",
    )

    /**
     * The last argument names the field used in error messages; the same adapter is reused for all
     * six string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "identifies")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(),
        "trigger")

    public override fun toString(): String = "GeneratedJsonAdapter(FreControlResult)"

    public override fun fromJson(reader: JsonReader): FreControlResult {
        var identifies: String? = null
        // Kept nullable so that a missing trigger can be told apart from false.
        var trigger: Boolean? = null
        var frequencyCtrlId: String? = null
        var frequencyCtrlFlag: String? = null
        var frequencyCtrlType: String? = null
        var uniqueId: String? = null
        var extra: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> identifies = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for trigger throws unexpectedNull, while an absent trigger
                // throws missingProperty below. For example {"trigger":true,"x":1} yields trigger
                // true, skips x and leaves all strings null.
                1 -> trigger = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trigger", "trigger",
                    reader)
                2 -> frequencyCtrlId = nullableStringAdapter.fromJson(reader)
                3 -> frequencyCtrlFlag = nullableStringAdapter.fromJson(reader)
                4 -> frequencyCtrlType = nullableStringAdapter.fromJson(reader)
                5 -> uniqueId = nullableStringAdapter.fromJson(reader)
                6 -> extra = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FreControlResult(
            identifies = identifies,
            trigger = trigger ?: throw Util.missingProperty("trigger", "trigger", reader),
            frequencyCtrlId = frequencyCtrlId,
            frequencyCtrlFlag = frequencyCtrlFlag,
            frequencyCtrlType = frequencyCtrlType,
            uniqueId = uniqueId,
            extra = extra,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: FreControlResult?) {
        if (value_ == null) {
            // Null is rejected here; wrapping the adapter in nullSafe() is needed to write a null
            // value.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identifies")
        nullableStringAdapter.toJson(writer, value_.identifies)
        writer.name("trigger")
        booleanAdapter.toJson(writer, value_.trigger)
        writer.name("frequencyCtrlId")
        nullableStringAdapter.toJson(writer, value_.frequencyCtrlId)
        writer.name("frequencyCtrlFlag")
        nullableStringAdapter.toJson(writer, value_.frequencyCtrlFlag)
        writer.name("frequencyCtrlType")
        nullableStringAdapter.toJson(writer, value_.frequencyCtrlType)
        writer.name("uniqueId")
        nullableStringAdapter.toJson(writer, value_.uniqueId)
        writer.name("extra")
        nullableStringAdapter.toJson(writer, value_.extra)
        writer.endObject()
    }
}
