/*
 * Converts FreqCtrlFilterParams to and from a JSON object with Moshi, using the keys "identifies"
 * and "frequencyCtrlInfoList". The options table, the two delegate adapters built once from the
 * Moshi instance, and the index-based dispatch in fromJson all depend on the same key order.
 * fromJson treats identifies as required and non-null, while the list may be absent or null.
 * toJson writes both keys in a fixed order and rejects a null root value.
 */
package com.hihonor.feed.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [FreqCtrlFilterParams].
 */
public class FreqCtrlFilterParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FreqCtrlFilterParams>() {
    /**
     * Positions 0 and 1 here are the values selectName returns, and they must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identifies",
            "frequencyCtrlInfoList")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "identifies")

    /**
     * The element type FreqCtrlInfo is resolved through the Moshi instance, so its registered
     * adapter reads and writes each list item.
     */
    private val nullableListOfFreqCtrlInfoAdapter: JsonAdapter<List<FreqCtrlInfo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            FreqCtrlInfo::class.java), emptySet(), "frequencyCtrlInfoList")

    public override fun fromJson(reader: JsonReader): FreqCtrlFilterParams {
        var identifies: String? = null
        var frequencyCtrlInfoList: List<FreqCtrlInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null for identifies fails here. If the key repeats, the last
                // value read wins.
                0 -> identifies = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("identifies", "identifies", reader)
                1 -> frequencyCtrlInfoList =
                        this.nullableListOfFreqCtrlInfoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent identifies is caught only here, after the whole object has been consumed, and
        // gives a missing-property error rather than the null error above.
        return FreqCtrlFilterParams(
            identifies = identifies ?: throw Util.missingProperty("identifies", "identifies",
                reader),
            frequencyCtrlInfoList = frequencyCtrlInfoList,
        )
    }

    /**
     * A null root value is refused; only null fields are allowed through the nullable list
     * delegate.
     */
    public override fun toJson(writer: JsonWriter, value_: FreqCtrlFilterParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identifies")
        this.stringAdapter.toJson(writer, value_.identifies)
        writer.name("frequencyCtrlInfoList")
        this.nullableListOfFreqCtrlInfoAdapter.toJson(writer, value_.frequencyCtrlInfoList)
        writer.endObject()
    }

    public override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("FreqCtrlFilterParams").append(')') }
}
