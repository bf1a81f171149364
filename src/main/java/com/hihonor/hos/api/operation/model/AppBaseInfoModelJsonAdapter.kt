/*
 * Converts AppBaseInfoModel to and from a four-key JSON object with Moshi. fromJson collects
 * values into locals and a presence mask, then applies only the keys present to a new
 * AppBaseInfoModel, so a missing key keeps the class default and a JSON null sets null. toJson
 * writes appChannel, appId, appPkgName and appStatus in that fixed order. Unknown keys are read
 * past and dropped.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AppBaseInfoModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppBaseInfoModel>() {
    /**
     * Position in this list is the index selectName returns and the mask bit for that key, so its
     * order must match the when branches and the apply checks below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appChannel",
        "appId", "appPkgName", "appStatus")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "appChannel")

    override fun fromJson(reader: JsonReader): AppBaseInfoModel {
        var mask0 = 0
        var appChannel: String? = null
        var appId: String? = null
        var appPkgName: String? = null
        var appStatus: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    appChannel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 or 1
                }
                1 -> {
                    appId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 or (1 shl 1)
                }
                2 -> {
                    appPkgName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 or (1 shl 2)
                }
                3 -> {
                    appStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 or (1 shl 3)
                }
                -1 -> {
                    // An unmatched name is left unread by selectName, hence skipName before
                    // skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // With mask0 = 0b0101 (appChannel and appPkgName seen) only those two setters run and the
        // other two fields keep their defaults.
        val localObject = AppBaseInfoModel().apply {
            if (mask0 and (1 shl 0) != 0) {
                this.appChannel = appChannel
            }
            if (mask0 and (1 shl 1) != 0) {
                this.appId = appId
            }
            if (mask0 and (1 shl 2) != 0) {
                this.appPkgName = appPkgName
            }
            if (mask0 and (1 shl 3) != 0) {
                this.appStatus = appStatus
            }
        }
        return localObject
    }

    override fun toJson(writer: JsonWriter, value: AppBaseInfoModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appChannel")
        nullableStringAdapter.toJson(writer, value.appChannel)
        writer.name("appId")
        nullableStringAdapter.toJson(writer, value.appId)
        writer.name("appPkgName")
        nullableStringAdapter.toJson(writer, value.appPkgName)
        writer.name("appStatus")
        nullableStringAdapter.toJson(writer, value.appStatus)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"AppBaseInfoModel"})"
    }
}
