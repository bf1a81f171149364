/*
 * Converts MonitorInfoModel to and from JSON with Moshi. Each list goes to an element-typed list
 * adapter built once from the Moshi instance. fromJson gathers both keys before creating the
 * model, and toJson writes adCommonTracks, then trackList.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class MonitorInfoModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MonitorInfoModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("adCommonTracks",
            "trackList")

    /**
     * Types.newParameterizedType carries the element type so Moshi can build an adapter for
     * List<String>. The TrackListModel list below works the same way.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "adCommonTracks")

    private val nullableListOfTrackListModelAdapter: JsonAdapter<List<TrackListModel>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TrackListModel::class.java),
            emptySet(), "trackList")

    /**
     * Only keys present in the object are copied onto the new model, so an absent list stays at
     * its default while an explicit null is stored. For example
     * {"adCommonTracks":[],"trackList":null} gives an empty list and a null list.
     */
    override fun fromJson(reader: JsonReader): MonitorInfoModel {
        var adCommonTracks: List<String>? = null
        var trackList: List<TrackListModel>? = null
        var adCommonTracksSet: Boolean
        var trackListSet: Boolean
        reader.beginObject()
        adCommonTracksSet = false
        trackListSet = false
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    adCommonTracks = this.nullableListOfStringAdapter.fromJson(reader)
                    adCommonTracksSet = true
                }
                1 -> {
                    trackList = this.nullableListOfTrackListModelAdapter.fromJson(reader)
                    trackListSet = true
                }
            }
        }
        reader.endObject()
        val monitorInfoModel = MonitorInfoModel()
        if (adCommonTracksSet) {
            monitorInfoModel.adCommonTracks = adCommonTracks
        }
        if (trackListSet) {
            monitorInfoModel.trackList = trackList
        }
        return monitorInfoModel
    }

    /**
     * A null model throws. Each list, null or not, is handed to its own adapter under its key.
     */
    override fun toJson(writer: JsonWriter, value_: MonitorInfoModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("adCommonTracks")
        this.nullableListOfStringAdapter.toJson(writer, value_.adCommonTracks)
        writer.name("trackList")
        this.nullableListOfTrackListModelAdapter.toJson(writer, value_.trackList)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MonitorInfoModel)"
    }
}
