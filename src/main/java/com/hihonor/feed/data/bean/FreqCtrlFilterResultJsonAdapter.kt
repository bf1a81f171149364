/*
 * Converts FreqCtrlFilterResult to and from a JSON object with four keys, all of them optional.
 * fromJson walks the object once and dispatches each name by its index in options to one of two
 * shared delegates: a nullable String adapter reused for three fields and a nullable Boolean
 * adapter for trigger. Missing keys and explicit nulls leave the field null, and unknown keys are
 * skipped, so none of these cases fail. toJson emits all four names in a fixed order and throws on
 * a null root.
 */
package com.hihonor.feed.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GeneratedJsonAdapter for [FreqCtrlFilterResult].
 */
public class FreqCtrlFilterResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FreqCtrlFilterResult>() {
    /**
     * This order fixes the indexes 0 to 3 used by the when in fromJson. Reordering it without
     * updating those branches would assign values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("frequencyCtrlFlag",
            "frequencyCtrlId", "identifies", "trigger")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "frequencyCtrlFlag")

    /**
     * javaObjectType asks for the boxed Boolean class, whose adapter accepts a JSON null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "trigger")

    public override fun fromJson(reader: JsonReader): FreqCtrlFilterResult {
        var frequencyCtrlFlag: String? = null
        var frequencyCtrlId: String? = null
        var identifies: String? = null
        var trigger: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Duplicate keys overwrite earlier values, so the last one read wins.
                0 -> frequencyCtrlFlag = this.nullableStringAdapter.fromJson(reader)
                1 -> frequencyCtrlId = this.nullableStringAdapter.fromJson(reader)
                2 -> identifies = this.nullableStringAdapter.fromJson(reader)
                3 -> trigger = this.nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value leaves the reader at the next key,
                    // which keeps hasNext and selectName in step.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every argument may be null here; for example, the input {} yields a result with all four
        // fields null.
        return FreqCtrlFilterResult(
            frequencyCtrlFlag = frequencyCtrlFlag,
            frequencyCtrlId = frequencyCtrlId,
            identifies = identifies,
            trigger = trigger,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: FreqCtrlFilterResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // With a nullable delegate, a null field is written as a JSON null. Whether the key is
        // kept depends on the writer's serializeNulls setting.
        writer.name("frequencyCtrlFlag")
        this.nullableStringAdapter.toJson(writer, value_.frequencyCtrlFlag)
        writer.name("frequencyCtrlId")
        this.nullableStringAdapter.toJson(writer, value_.frequencyCtrlId)
        writer.name("identifies")
        this.nullableStringAdapter.toJson(writer, value_.identifies)
        writer.name("trigger")
        this.nullableBooleanAdapter.toJson(writer, value_.trigger)
        writer.endObject()
    }

    public override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("FreqCtrlFilterResult").append(')') }
}
