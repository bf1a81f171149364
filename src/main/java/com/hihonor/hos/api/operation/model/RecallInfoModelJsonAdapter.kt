/*
 * Reads and writes RecallInfoModel as a JSON object with appInfoForUpdater, downloadType and
 * recallList keys. fromJson fills local variables with presence flags and applies only the keys it
 * saw to a new RecallInfoModel. toJson writes the three keys in a fixed order. Nested values go
 * through the adapters Moshi supplies for AppInfoModel, boxed Int and List of RecallListModel, so
 * each list element is parsed by Moshi's adapter for RecallListModel.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RecallInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<RecallInfoModel>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("appInfoForUpdater", "downloadType", "recallList")

    private val nullableAppInfoModelAdapter: JsonAdapter<AppInfoModel?> = moshi.adapter<AppInfoModel?>(
        AppInfoModel::class.java,
        emptySet(), "appInfoForUpdater"
    )

    /**
     * javaObjectType requests java.lang.Integer, whose Moshi adapter reads a JSON null as null
     * instead of throwing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "downloadType")

    /**
     * MutableList::class.java is java.util.List, so Types builds List<RecallListModel>, and
     * Moshi's collection adapter fills an ArrayList with the decoded elements.
     */
    private val nullableListOfRecallListModelAdapter: JsonAdapter<List<RecallListModel>?> =
        moshi.adapter<List<RecallListModel>?>(
            Types.newParameterizedType(
                MutableList::class.java,
                RecallListModel::class.java
            ), emptySet(), "recallList"
        )

    override fun fromJson(reader: JsonReader): RecallInfoModel {
        reader.beginObject()
        var appInfoForUpdater: AppInfoModel? = null
        var downloadType: Int? = null
        var appInfoForUpdaterSet = 0
        var recallList: List<RecallListModel>? = null
        var downloadTypeSet = 0
        var recallListSet = 0
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    appInfoForUpdater = nullableAppInfoModelAdapter.fromJson(reader)
                    appInfoForUpdaterSet = 1
                }

                1 -> {
                    downloadType = nullableIntAdapter.fromJson(reader)
                    downloadTypeSet = 1
                }

                2 -> {
                    recallList = nullableListOfRecallListModelAdapter.fromJson(reader)
                    recallListSet = 1
                }

                -1 -> {
                    // Names not in options return -1 and are skipped together with their values,
                    // including nested objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Inside apply, the this-qualified names refer to the new model's properties, and the
        // right-hand sides refer to the local variables of the same names.
        return RecallInfoModel().apply {
            if (appInfoForUpdaterSet == 1) {
                this.appInfoForUpdater = appInfoForUpdater
            }
            if (downloadTypeSet == 1) {
                this.downloadType = downloadType
            }
            if (recallListSet == 1) {
                this.recallList = recallList
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: RecallInfoModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appInfoForUpdater")
        nullableAppInfoModelAdapter.toJson(writer, value.appInfoForUpdater)
        writer.name("downloadType")
        nullableIntAdapter.toJson(writer, value.downloadType)
        writer.name("recallList")
        nullableListOfRecallListModelAdapter.toJson(writer, value.recallList)
        writer.endObject()
    }


    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("RecallInfoModel").append(')')
    }
}
