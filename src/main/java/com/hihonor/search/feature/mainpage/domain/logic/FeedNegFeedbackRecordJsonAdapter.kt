/*
 * Reads and writes FeedNegFeedbackRecord as a JSON object that holds one required string,
 * businessId. fromJson skips unknown names. It throws unexpectedNull when businessId is an
 * explicit JSON null, and missingProperty when the key never appears. toJson writes the single
 * name and refuses a null record.
 */
package com.hihonor.search.feature.mainpage.domain.logic

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeedNegFeedbackRecordJsonAdapter(moshi: Moshi): JsonAdapter<FeedNegFeedbackRecord>() {
    private val options: JsonReader.Options = JsonReader.Options.of("businessId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "businessId")

    override fun fromJson(reader: JsonReader): FeedNegFeedbackRecord {
        reader.beginObject()
        var businessId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> businessId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("businessId", "businessId", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If businessId appears twice, the last value wins, so {"businessId":"a","businessId":"b"}
        // gives a record holding "b".
        return FeedNegFeedbackRecord(businessId ?: throw Util.missingProperty("businessId", "businessId", reader))
    }

    override fun toJson(writer: JsonWriter, value_: FeedNegFeedbackRecord?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("businessId")
        stringAdapter.toJson(writer, value_.businessId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FeedNegFeedbackRecord)"
}
