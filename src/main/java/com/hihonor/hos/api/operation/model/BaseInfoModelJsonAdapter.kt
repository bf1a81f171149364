/*
 * Translates between JSON objects and BaseInfoModel, whose ten properties are all strings, so a
 * single nullable String adapter does every read and write. fromJson matches keys against the
 * options table in one pass, keeps each value in a local beside a presence flag, skips keys it
 * does not know, and builds the model from the flagged values after the closing brace. toJson
 * writes all ten keys in table order, so the output key order is fixed however the input was
 * ordered.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BaseInfoModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BaseInfoModel>() {
    /**
     * Each name's position here is both the number selectName returns and the branch in fromJson
     * that stores it, from 0 for bannerUid to 9 for uniqueId, so adding a key means extending both
     * in step.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "bannerUid",
            "cardUid",
            "cpId",
            "cpName",
            "relativeId",
            "resourceId",
            "resourceType",
            "serviceUid",
            "sourceType",
            "uniqueId",
        )
    /**
     * Shared by all ten fields; the name passed is the first field's, not each field's own.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "bannerUid",
        )

    override fun fromJson(reader: JsonReader): BaseInfoModel {
        var bannerUid: String? = null
        var cardUid: String? = null
        var cpId: String? = null
        var cpName: String? = null
        var relativeId: String? = null
        var resourceId: String? = null
        var resourceType: String? = null
        var serviceUid: String? = null
        var sourceType: String? = null
        var uniqueId: String? = null
        // Kept apart from the values because a null local cannot tell a missing key from an
        // explicit JSON null; only flagged fields are written to the model.
        var bannerUid_set = false
        var cardUid_set = false
        var cpId_set = false
        var cpName_set = false
        var relativeId_set = false
        var resourceId_set = false
        var resourceType_set = false
        var serviceUid_set = false
        var sourceType_set = false
        var uniqueId_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: for {"cpId":"a","extra":1,"cpId":"b"}, the first cpId sets the local to
            // "a", extra takes the -1 branch, and the second cpId overwrites the local, so the
            // model gets "b".
            when (reader.selectName(options)) {
                0 -> {
                    bannerUid = nullableStringAdapter.fromJson(reader)
                    bannerUid_set = true
                }
                1 -> {
                    cardUid = nullableStringAdapter.fromJson(reader)
                    cardUid_set = true
                }
                2 -> {
                    cpId = nullableStringAdapter.fromJson(reader)
                    cpId_set = true
                }
                3 -> {
                    cpName = nullableStringAdapter.fromJson(reader)
                    cpName_set = true
                }
                4 -> {
                    relativeId = nullableStringAdapter.fromJson(reader)
                    relativeId_set = true
                }
                5 -> {
                    resourceId = nullableStringAdapter.fromJson(reader)
                    resourceId_set = true
                }
                6 -> {
                    resourceType = nullableStringAdapter.fromJson(reader)
                    resourceType_set = true
                }
                7 -> {
                    serviceUid = nullableStringAdapter.fromJson(reader)
                    serviceUid_set = true
                }
                8 -> {
                    sourceType = nullableStringAdapter.fromJson(reader)
                    sourceType_set = true
                }
                9 -> {
                    uniqueId = nullableStringAdapter.fromJson(reader)
                    uniqueId_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the unmatched key's value whole, whether it is a scalar, an
                    // object or an array.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; this call must pair with beginObject, or the reader is left
        // inside the object.
        reader.endObject()
        // Uses the no-argument constructor and property setters, so properties whose keys were
        // absent keep their null initializers.
        return BaseInfoModel().apply {
            if (bannerUid_set) {
                this.bannerUid = bannerUid
            }
            if (cardUid_set) {
                this.cardUid = cardUid
            }
            if (cpId_set) {
                this.cpId = cpId
            }
            if (cpName_set) {
                this.cpName = cpName
            }
            if (relativeId_set) {
                this.relativeId = relativeId
            }
            if (resourceId_set) {
                this.resourceId = resourceId
            }
            if (resourceType_set) {
                this.resourceType = resourceType
            }
            if (serviceUid_set) {
                this.serviceUid = serviceUid
            }
            if (sourceType_set) {
                this.sourceType = sourceType
            }
            if (uniqueId_set) {
                this.uniqueId = uniqueId
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BaseInfoModel?,
    ) {
        // Refuses a null model; callers that need JSON null must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are still named here; the writer's serializeNulls setting decides
        // whether those pairs appear.
        writer.beginObject()
        writer.name("bannerUid")
        nullableStringAdapter.toJson(writer, value_.bannerUid)
        writer.name("cardUid")
        nullableStringAdapter.toJson(writer, value_.cardUid)
        writer.name("cpId")
        nullableStringAdapter.toJson(writer, value_.cpId)
        writer.name("cpName")
        nullableStringAdapter.toJson(writer, value_.cpName)
        writer.name("relativeId")
        nullableStringAdapter.toJson(writer, value_.relativeId)
        writer.name("resourceId")
        nullableStringAdapter.toJson(writer, value_.resourceId)
        writer.name("resourceType")
        nullableStringAdapter.toJson(writer, value_.resourceType)
        writer.name("serviceUid")
        nullableStringAdapter.toJson(writer, value_.serviceUid)
        writer.name("sourceType")
        nullableStringAdapter.toJson(writer, value_.sourceType)
        writer.name("uniqueId")
        nullableStringAdapter.toJson(writer, value_.uniqueId)
        writer.endObject()
    }

    /**
     * 35 is the exact length: 21 for the prefix, 13 for BaseInfoModel and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String =
        buildString(35) {
            append("GeneratedJsonAdapter(").append("BaseInfoModel")
                .append(')')
        }
}
