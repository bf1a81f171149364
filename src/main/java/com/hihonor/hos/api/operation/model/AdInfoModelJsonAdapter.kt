/*
 * Converts AdInfoModel to and from a JSON object with eleven string keys using Moshi. fromJson
 * reads each key into a local variable and records which keys appeared in a bit mask. It then
 * builds a default AdInfoModel and copies over only the keys seen, so absent keys keep the model's
 * initial values while an explicit JSON null overwrites them. toJson writes every key in a fixed
 * order. Both directions share one string adapter and an Options table built once per adapter
 * instance.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdInfoModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdInfoModel>() {
    /**
     * Position in this list is the index selectName returns and the bit that key sets in mask0, so
     * adding or reordering a key means changing the matching when branch, mask bit and apply check
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("adId",
     "adRequestId", "adType",
        "adUnitId", "adp", "channelInfo", "extraJson", "impId", "mediaId", "storeChannel", "subChannel")

    /**
     * One adapter serves all eleven fields because each is a nullable string, and its String? type
     * means a JSON null comes back as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "adId")

    override fun fromJson(reader: JsonReader): AdInfoModel {
        // Bit i is set when key i from options is present, even if its value is null; for example
        // {"adType":"x","impId":null} sets bits 2 and 7, giving 4 + 128 = 132.
        var mask0 = 0
        var adId: String? = null
        var adRequestId: String? = null
        var adType: String? = null
        var adUnitId: String? = null
        var adp: String? = null
        var channelInfo: String? = null
        var extraJson: String? = null
        var impId: String? = null
        var mediaId: String? = null
        var storeChannel: String? = null
        var subChannel: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    adId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 or 1
                }
                1 -> {
                    adRequestId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 or (1 shl 1)
                }
                2 -> {
                    adType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 or (1 shl 2)
                }
                3 -> {
                    adUnitId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 or (1 shl 3)
                }
                4 -> {
                    adp = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 or (1 shl 4)
                }
                5 -> {
                    channelInfo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 or (1 shl 5)
                }
                6 -> {
                    extraJson = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 or (1 shl 6)
                }
                7 -> {
                    impId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 or (1 shl 7)
                }
                8 -> {
                    mediaId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 or (1 shl 8)
                }
                9 -> {
                    storeChannel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 or (1 shl 9)
                }
                10 -> {
                    subChannel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 or (1 shl 10)
                }
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value must be skipped or the next hasNext/selectName would read out
                    // of step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Assigning only keys whose bit is set keeps AdInfoModel()'s own initial values for
        // missing keys, instead of forcing them to null.
        val localObject = AdInfoModel().apply {
            if (mask0 and (1 shl 0) != 0) {
                this.adId = adId
            }
            if (mask0 and (1 shl 1) != 0) {
                this.adRequestId = adRequestId
            }
            if (mask0 and (1 shl 2) != 0) {
                this.adType = adType
            }
            if (mask0 and (1 shl 3) != 0) {
                this.adUnitId = adUnitId
            }
            if (mask0 and (1 shl 4) != 0) {
                this.adp = adp
            }
            if (mask0 and (1 shl 5) != 0) {
                this.channelInfo = channelInfo
            }
            if (mask0 and (1 shl 6) != 0) {
                this.extraJson = extraJson
            }
            if (mask0 and (1 shl 7) != 0) {
                this.impId = impId
            }
            if (mask0 and (1 shl 8) != 0) {
                this.mediaId = mediaId
            }
            if (mask0 and (1 shl 9) != 0) {
                this.storeChannel = storeChannel
            }
            if (mask0 and (1 shl 10) != 0) {
                this.subChannel = subChannel
            }
        }
        return localObject
    }

    override fun toJson(writer: JsonWriter, value: AdInfoModel?) {
        // A null model is rejected rather than written as JSON null; callers needing null output
        // must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, nulls included; whether a null-valued key actually appears in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("adId")
        nullableStringAdapter.toJson(writer, value.adId)
        writer.name("adRequestId")
        nullableStringAdapter.toJson(writer, value.adRequestId)
        writer.name("adType")
        nullableStringAdapter.toJson(writer, value.adType)
        writer.name("adUnitId")
        nullableStringAdapter.toJson(writer, value.adUnitId)
        writer.name("adp")
        nullableStringAdapter.toJson(writer, value.adp)
        writer.name("channelInfo")
        nullableStringAdapter.toJson(writer, value.channelInfo)
        writer.name("extraJson")
        nullableStringAdapter.toJson(writer, value.extraJson)
        writer.name("impId")
        nullableStringAdapter.toJson(writer, value.impId)
        writer.name("mediaId")
        nullableStringAdapter.toJson(writer, value.mediaId)
        writer.name("storeChannel")
        nullableStringAdapter.toJson(writer, value.storeChannel)
        writer.name("subChannel")
        nullableStringAdapter.toJson(writer, value.subChannel)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"AdInfoModel"})"
    }
}
