/*
 * Converts ReportInfoModel to and from a JSON object with six string keys, and one nullable String
 * adapter is shared across all of them. fromJson matches keys by index against options and keeps
 * each value in a local with a presence flag. Once the object is closed, it assigns the flagged
 * values to a new ReportInfoModel. toJson writes the six keys in that same order.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReportInfoModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReportInfoModel>() {
    /**
     * The index order here must match the numbered branches in fromJson: activityId is 0 and
     * spaceCode is 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("activityId",
        "apiCode",
        "displayExpirationTime",
        "launchId",
        "requestId",
        "spaceCode")

    /**
     * One adapter serves all six fields because they share the String? type. A JSON number is read
     * as its text, while an object, array or boolean fails.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "activityId")

    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(ReportInfoModel)") }

    override fun fromJson(reader: JsonReader): ReportInfoModel {
        var activityId: String? = null
        var apiCode: String? = null
        var displayExpirationTime: String? = null
        var launchId: String? = null
        var requestId: String? = null
        var spaceCode: String? = null

        // Every property defaults to null, so a missing key and an explicit null give the same
        // result. The flags only keep an absent key from overwriting its property.
        var activityIdSet: Boolean = false
        var apiCodeSet: Boolean = false
        var displayExpirationTimeSet: Boolean = false
        var launchIdSet: Boolean = false
        var requestIdSet: Boolean = false
        var spaceCodeSet: Boolean = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped along with their whole value, nested or not, so the
                    // reader stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    activityId = nullableStringAdapter.fromJson(reader)
                    activityIdSet = true
                }
                1 -> {
                    apiCode = nullableStringAdapter.fromJson(reader)
                    apiCodeSet = true
                }
                2 -> {
                    // The value is kept as raw text; its format is neither parsed nor checked
                    // here.
                    displayExpirationTime = nullableStringAdapter.fromJson(reader)
                    displayExpirationTimeSet = true
                }
                3 -> {
                    launchId = nullableStringAdapter.fromJson(reader)
                    launchIdSet = true
                }
                4 -> {
                    requestId = nullableStringAdapter.fromJson(reader)
                    requestIdSet = true
                }
                5 -> {
                    spaceCode = nullableStringAdapter.fromJson(reader)
                    spaceCodeSet = true
                }
            }
        }
        reader.endObject()
        return ReportInfoModel().apply {
            if (activityIdSet) {
                this.activityId = activityId
            }
            if (apiCodeSet) {
                this.apiCode = apiCode
            }
            if (displayExpirationTimeSet) {
                this.displayExpirationTime = displayExpirationTime
            }
            if (launchIdSet) {
                this.launchId = launchId
            }
            if (requestIdSet) {
                this.requestId = requestId
            }
            if (spaceCodeSet) {
                this.spaceCode = spaceCode
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: ReportInfoModel?) {
        if (value == null) {
            // A null model is refused; wrap with nullSafe() to write JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in a fixed order. With default writer settings, names whose value is
        // null are dropped unless serializeNulls is on.
        writer.beginObject()
        writer.name("activityId")
        nullableStringAdapter.toJson(writer, value.activityId)

        writer.name("apiCode")
        nullableStringAdapter.toJson(writer, value.apiCode)

        writer.name("displayExpirationTime")
        nullableStringAdapter.toJson(writer, value.displayExpirationTime)

        writer.name("launchId")
        nullableStringAdapter.toJson(writer, value.launchId)

        writer.name("requestId")
        nullableStringAdapter.toJson(writer, value.requestId)

        writer.name("spaceCode")
        nullableStringAdapter.toJson(writer, value.spaceCode)

        writer.endObject()
    }
}
