/*
 * Converts MaterialModel to and from JSON objects with Moshi. The three child adapters are
 * obtained once in the constructor. fromJson streams each key through the options table and
 * delegates its value to one of them, then builds the model only at the end. toJson writes all
 * eight keys in a fixed order with the same adapters. A renamed key must change in options, in the
 * when branch indexes and in toJson together.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class MaterialModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MaterialModel>() {
    /**
     * The index order here is what the when branches in fromJson rely on: position 0 is adFlag and
     * position 7 is trackUrls. Inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("adFlag",
            "adTagDesc",
            "appInfo",
            "clickUrl",
            "interactType",
            "showUrl",
            "styleType",
            "trackUrls")

    /**
     * One String adapter serves all six string fields, not only adFlag. Moshi's built-in String
     * adapter reads a JSON null as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "adFlag")

    private val nullableMaterialAppInfoModelAdapter: JsonAdapter<MaterialAppInfoModel?> =
            moshi.adapter(MaterialAppInfoModel::class.java, emptySet(), "appInfo")

    /**
     * The parameterized List<TrackUrlsModel> type lets Moshi choose the element adapter for
     * TrackUrlsModel. A JSON null gives a null list.
     */
    private val nullableListOfTrackUrlsModelAdapter: JsonAdapter<List<TrackUrlsModel>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TrackUrlsModel::class.java),
            emptySet(), "trackUrls")

    /**
     * Reads one JSON object and returns a new MaterialModel, never null. Each *Set flag records
     * whether its key appeared, so a missing key leaves the model's default untouched while an
     * explicit null still overwrites it. If a key repeats, the last value wins; for example
     * {"adFlag":"a","adFlag":null} ends with adFlag null.
     */
    override fun fromJson(reader: JsonReader): MaterialModel {
        var adFlag: String? = null
        var adTagDesc: String? = null
        var appInfo: MaterialAppInfoModel? = null
        var clickUrl: String? = null
        var interactType: String? = null
        var showUrl: String? = null
        var styleType: String? = null
        var trackUrls: List<TrackUrlsModel>? = null
        var adFlagSet: Boolean
        var adTagDescSet: Boolean
        var appInfoSet: Boolean
        var clickUrlSet: Boolean
        var interactTypeSet: Boolean
        var showUrlSet: Boolean
        var styleTypeSet: Boolean
        var trackUrlsSet: Boolean
        reader.beginObject()
        adFlagSet = false
        adTagDescSet = false
        appInfoSet = false
        clickUrlSet = false
        interactTypeSet = false
        showUrlSet = false
        styleTypeSet = false
        trackUrlsSet = false
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not in the table.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested objects
                    // included, so extra fields in the input do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    adFlag = this.nullableStringAdapter.fromJson(reader)
                    adFlagSet = true
                }
                1 -> {
                    adTagDesc = this.nullableStringAdapter.fromJson(reader)
                    adTagDescSet = true
                }
                2 -> {
                    appInfo = this.nullableMaterialAppInfoModelAdapter.fromJson(reader)
                    appInfoSet = true
                }
                3 -> {
                    clickUrl = this.nullableStringAdapter.fromJson(reader)
                    clickUrlSet = true
                }
                4 -> {
                    interactType = this.nullableStringAdapter.fromJson(reader)
                    interactTypeSet = true
                }
                5 -> {
                    showUrl = this.nullableStringAdapter.fromJson(reader)
                    showUrlSet = true
                }
                6 -> {
                    styleType = this.nullableStringAdapter.fromJson(reader)
                    styleTypeSet = true
                }
                7 -> {
                    trackUrls = this.nullableListOfTrackUrlsModelAdapter.fromJson(reader)
                    trackUrlsSet = true
                }
            }
        }
        reader.endObject()
        // The model is created only after endObject succeeds, so a malformed object throws before
        // any partly filled instance exists.
        val materialModel = MaterialModel()
        if (adFlagSet) {
            materialModel.adFlag = adFlag
        }
        if (adTagDescSet) {
            materialModel.adTagDesc = adTagDesc
        }
        if (appInfoSet) {
            materialModel.appInfo = appInfo
        }
        if (clickUrlSet) {
            materialModel.clickUrl = clickUrl
        }
        if (interactTypeSet) {
            materialModel.interactType = interactType
        }
        if (showUrlSet) {
            materialModel.showUrl = showUrl
        }
        if (styleTypeSet) {
            materialModel.styleType = styleType
        }
        if (trackUrlsSet) {
            materialModel.trackUrls = trackUrls
        }
        return materialModel
    }

    /**
     * Writes all eight keys in a fixed order. Whether null fields appear as null or are left out
     * follows the writer's serializeNulls setting. A null model throws, so callers that may pass
     * null need this adapter wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: MaterialModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("adFlag")
        this.nullableStringAdapter.toJson(writer, value_.adFlag)
        writer.name("adTagDesc")
        this.nullableStringAdapter.toJson(writer, value_.adTagDesc)
        writer.name("appInfo")
        this.nullableMaterialAppInfoModelAdapter.toJson(writer, value_.appInfo)
        writer.name("clickUrl")
        this.nullableStringAdapter.toJson(writer, value_.clickUrl)
        writer.name("interactType")
        this.nullableStringAdapter.toJson(writer, value_.interactType)
        writer.name("showUrl")
        this.nullableStringAdapter.toJson(writer, value_.showUrl)
        writer.name("styleType")
        this.nullableStringAdapter.toJson(writer, value_.styleType)
        writer.name("trackUrls")
        this.nullableListOfTrackUrlsModelAdapter.toJson(writer, value_.trackUrls)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the model type; it plays no part in conversion.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(MaterialModel)"
    }
}
