/*
 * Converts NegFeedbackSubmitReq to and from JSON for Moshi. fromJson matches keys by their index
 * in options, skipping unknown ones, and builds the object only after the closing brace, failing
 * when sceneCode is missing or null. No defaults are involved, so every absent nullable field
 * becomes null and no mask or reflection is needed. toJson writes all five keys in a fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NegFeedbackSubmitReqJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NegFeedbackSubmitReq>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sceneCode",
        "dataSource", "wordCode", "accessCode", "businessId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "sceneCode")

    /**
     * javaObjectType picks the boxed Integer so the adapter can return null for dataSource.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "dataSource")

    /**
     * Also reused for accessCode and businessId, all three being nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "wordCode")

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("NegFeedbackSubmitReq").append(')') }

    override fun fromJson(reader: JsonReader): NegFeedbackSubmitReq {
        var sceneCode: String? = null
        var dataSource: Int? = null
        var wordCode: String? = null
        var accessCode: String? = null
        var businessId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> { reader.skipName()
                    reader.skipValue() }
                // An explicit JSON null for sceneCode throws at once, naming the key and the
                // reader's path.
                0 -> sceneCode = this.stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("sceneCode", "sceneCode", reader)
                1 -> dataSource = this.nullableIntAdapter.fromJson(reader)
                2 -> wordCode = this.nullableStringAdapter.fromJson(reader)
                3 -> accessCode = this.nullableStringAdapter.fromJson(reader)
                4 -> businessId = this.nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // If sceneCode never appeared it is still null here and missingProperty throws; e.g.
        // {"dataSource":1} fails, while {"sceneCode":"a"} yields four null fields.
        return NegFeedbackSubmitReq(sceneCode ?: throw Util.missingProperty("sceneCode",
            "sceneCode", reader),
            dataSource,
            wordCode,
            accessCode,
            businessId)
    }

    /**
     * A null value throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: NegFeedbackSubmitReq?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sceneCode")
        this.stringAdapter.toJson(writer, value.sceneCode)
        writer.name("dataSource")
        this.nullableIntAdapter.toJson(writer, value.dataSource)
        writer.name("wordCode")
        this.nullableStringAdapter.toJson(writer, value.wordCode)
        writer.name("accessCode")
        this.nullableStringAdapter.toJson(writer, value.accessCode)
        writer.name("businessId")
        this.nullableStringAdapter.toJson(writer, value.businessId)
        writer.endObject()
    }
}
