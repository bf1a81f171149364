/*
 * Reads any JSON object into an empty NegFeedbackSubmitRsp and writes one as {}. Because options
 * lists no names, selectName always returns -1, so every key and its value are skipped;
 * beginObject and endObject still require the input to be an object.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NegFeedbackSubmitRspJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NegFeedbackSubmitRsp>() {
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("NegFeedbackSubmitRsp").append(')') }

    override fun fromJson(reader: JsonReader): NegFeedbackSubmitRsp {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NegFeedbackSubmitRsp()
    }

    /**
     * A null value throws; otherwise the output is always an empty object.
     */
    override fun toJson(writer: JsonWriter, value: NegFeedbackSubmitRsp?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
