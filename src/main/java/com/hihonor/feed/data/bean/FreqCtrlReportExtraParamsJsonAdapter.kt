/*
 * Converts FreqCtrlReportExtraParams to and from a JSON object with a required "target" string and
 * an optional "params" string. Two delegates from the Moshi instance divide the checks: a non-null
 * String adapter for target and a nullable one for params. fromJson dispatches each key by its
 * index in options and skips unknown keys. toJson writes both keys in a fixed order.
 */
package com.hihonor.feed.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [FreqCtrlReportExtraParams].
 */
public class FreqCtrlReportExtraParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FreqCtrlReportExtraParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("target", "params")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "target")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "params")

    public override fun fromJson(reader: JsonReader): FreqCtrlReportExtraParams {
        var target: String? = null
        var params: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Rejects "target": null immediately. An absent target can only be detected after
                // the loop.
                0 -> target = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("target", "target", reader)
                1 -> params = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"params":"x"} reaches this point with target null and fails as a missing
        // property, while {"target":"a"} yields params null.
        return FreqCtrlReportExtraParams(
            target = target ?: throw Util.missingProperty("target", "target", reader),
            params = params,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: FreqCtrlReportExtraParams?) {
        // A null root is refused; callers that need null support must wrap this adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("target")
        this.stringAdapter.toJson(writer, value_.target)
        writer.name("params")
        this.nullableStringAdapter.toJson(writer, value_.params)
        writer.endObject()
    }

    /**
     * The capacity 47 equals the length of the label built below.
     */
    public override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("FreqCtrlReportExtraParams").append(')') }
}
