/*
 * Converts RecallListModel to and from a JSON object with five keys. Each value goes through a
 * nullable Moshi adapter that is looked up once when this adapter is built. fromJson matches each
 * key by its position in options and holds the value in a local with a presence flag. Only after
 * the closing brace does it copy the flagged values onto a new RecallListModel. toJson writes the
 * same five keys in a fixed order.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RecallListModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RecallListModel>() {
    /**
     * selectName returns the position of a name in this list, and the numbered branches in
     * fromJson rely on that position. Reordering or inserting a name without renumbering the
     * branches sends values to the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appInfoForAGSdk",
        "appInfoForPreload",
        "appInfoForUpdater",
        "linkInfoForAG",
        "recallType")

    /**
     * A JSON null for this key reads as null instead of failing.
     */
    private val nullableAGSdkAppInfoModelAdapter: JsonAdapter<AGSdkAppInfoModel?> =
        moshi.adapter(AGSdkAppInfoModel::class.java, emptySet(), "appInfoForAGSdk")

    private val nullablePreloadAppInfoModelAdapter: JsonAdapter<PreloadAppInfoModel?> =
        moshi.adapter(PreloadAppInfoModel::class.java, emptySet(), "appInfoForPreload")

    private val nullableAppInfoModelAdapter: JsonAdapter<AppInfoModel?> =
        moshi.adapter(AppInfoModel::class.java, emptySet(), "appInfoForUpdater")

    private val nullableLinkInfoForAGModelAdapter: JsonAdapter<LinkInfoForAGModel?> =
        moshi.adapter(LinkInfoForAGModel::class.java, emptySet(), "linkInfoForAG")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "recallType")

    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(RecallListModel)") }

    override fun fromJson(reader: JsonReader): RecallListModel {
        var appInfoForAGSdk: AGSdkAppInfoModel? = null
        var appInfoForPreload: PreloadAppInfoModel? = null
        var appInfoForUpdater: AppInfoModel? = null
        var linkInfoForAG: LinkInfoForAGModel? = null
        var recallType: String? = null

        // Absent keys and keys that are present with a null value both leave their local null.
        // Only a present key sets its flag and so overwrites the property, which means an absent
        // key keeps whatever RecallListModel() starts with.
        var appInfoForAGSdkSet: Boolean = false
        var appInfoForPreloadSet: Boolean = false
        var appInfoForUpdaterSet: Boolean = false
        var linkInfoForAGSet: Boolean = false
        var recallTypeSet: Boolean = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName gives -1 for a name not in options. The name and its whole value,
                    // nested or not, are skipped so the reader stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // When a key repeats, each occurrence reassigns the local, so the last value
                    // wins.
                    appInfoForAGSdk = nullableAGSdkAppInfoModelAdapter.fromJson(reader)
                    appInfoForAGSdkSet = true
                }
                1 -> {
                    appInfoForPreload = nullablePreloadAppInfoModelAdapter.fromJson(reader)
                    appInfoForPreloadSet = true
                }
                2 -> {
                    appInfoForUpdater = nullableAppInfoModelAdapter.fromJson(reader)
                    appInfoForUpdaterSet = true
                }
                3 -> {
                    linkInfoForAG = nullableLinkInfoForAGModelAdapter.fromJson(reader)
                    linkInfoForAGSet = true
                }
                4 -> {
                    recallType = nullableStringAdapter.fromJson(reader)
                    recallTypeSet = true
                }
            }
        }
        reader.endObject()
        // The model is built only after the object has been read, so malformed input throws before
        // any instance exists.
        return RecallListModel().apply {
            if (appInfoForAGSdkSet) {
                this.appInfoForAGSdk = appInfoForAGSdk
            }
            if (appInfoForPreloadSet) {
                this.appInfoForPreload = appInfoForPreload
            }
            if (appInfoForUpdaterSet) {
                this.appInfoForUpdater = appInfoForUpdater
            }
            if (linkInfoForAGSet) {
                this.linkInfoForAG = linkInfoForAG
            }
            if (recallTypeSet) {
                this.recallType = recallType
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: RecallListModel?) {
        if (value == null) {
            // A null model is refused. Wrapping with nullSafe() writes a JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All five names are written every time. With default writer settings, a name whose value
        // is null is dropped unless serializeNulls is on.
        writer.beginObject()
        writer.name("appInfoForAGSdk")
        nullableAGSdkAppInfoModelAdapter.toJson(writer, value.appInfoForAGSdk)

        writer.name("appInfoForPreload")
        nullablePreloadAppInfoModelAdapter.toJson(writer, value.appInfoForPreload)

        writer.name("appInfoForUpdater")
        nullableAppInfoModelAdapter.toJson(writer, value.appInfoForUpdater)

        writer.name("linkInfoForAG")
        nullableLinkInfoForAGModelAdapter.toJson(writer, value.linkInfoForAG)

        writer.name("recallType")
        nullableStringAdapter.toJson(writer, value.recallType)

        writer.endObject()
    }
}
