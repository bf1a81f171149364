/*
 * Reads and writes DataSearch as a JSON object in which, unlike the link adapter, every property
 * is mandatory. Names are resolved by their position in options, and the three strings share one
 * adapter. The tracking flag uses a primitive int adapter, and the nested network object is
 * delegated to whatever adapter Moshi supplies for NetWorkInfoSearch. Values gather in nullable
 * locals first, so the adapter can tell a field that was present but null from one that never
 * appeared, and it throws a different error for each.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DataSearchJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DataSearch>() {
    /**
     * The index order must match the when branches below: the string fields take 0 to 2, the int
     * takes 3 and the nested object takes 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "androidVersion", "verCodeOfAG", "verCodeOfH", "isTrackingEnabled", "netWorkInfo"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "androidVersion")

    /**
     * Uses the primitive int type, matching the non-null Int property.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "isTrackingEnabled")

    private val netWorkInfoSearchAdapter: JsonAdapter<NetWorkInfoSearch> =
        moshi.adapter(NetWorkInfoSearch::class.java, emptySet(), "netWorkInfo")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(")
        append("DataSearch")
        append(')')
    }

    /**
     * A missing key leaves its local null and is caught after endObject, while an explicit JSON
     * null is caught inside the loop. So a body without netWorkInfo fails with missingProperty,
     * and one with netWorkInfo set to null fails with unexpectedNull.
     */
    override fun fromJson(reader: JsonReader): DataSearch {
        var androidVersion: String? = null
        var verCodeOfAG: String? = null
        var verCodeOfH: String? = null
        var isTrackingEnabled: Int? = null
        var netWorkInfo: NetWorkInfoSearch? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    androidVersion = stringAdapter.fromJson(reader)
                    if (androidVersion == null) {
                        throw Util.unexpectedNull(
                            "androidVersion", "androidVersion", reader
                        )
                    }
                }

                1 -> {
                    verCodeOfAG = stringAdapter.fromJson(reader)
                    if (verCodeOfAG == null) {
                        throw Util.unexpectedNull(
                            "verCodeOfAG", "verCodeOfAG", reader
                        )
                    }
                }

                2 -> {
                    verCodeOfH = stringAdapter.fromJson(reader)
                    if (verCodeOfH == null) {
                        throw Util.unexpectedNull(
                            "verCodeOfH", "verCodeOfH", reader
                        )
                    }
                }

                3 -> {
                    isTrackingEnabled = intAdapter.fromJson(reader)
                    if (isTrackingEnabled == null) {
                        throw Util.unexpectedNull(
                            "isTrackingEnabled", "isTrackingEnabled", reader
                        )
                    }
                }

                4 -> {
                    netWorkInfo = netWorkInfoSearchAdapter.fromJson(reader)
                    if (netWorkInfo == null) {
                        throw Util.unexpectedNull(
                            "netWorkInfo", "netWorkInfo", reader
                        )
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The locals are checked in declaration order, so when several keys are absent, only the
        // first one in this order is reported.
        if (androidVersion == null) {
            throw Util.missingProperty(
                "androidVersion", "androidVersion", reader
            )
        }
        if (verCodeOfAG == null) {
            throw Util.missingProperty("verCodeOfAG", "verCodeOfAG", reader)
        }
        if (verCodeOfH == null) {
            throw Util.missingProperty("verCodeOfH", "verCodeOfH", reader)
        }
        if (isTrackingEnabled == null) {
            throw Util.missingProperty(
                "isTrackingEnabled", "isTrackingEnabled", reader
            )
        }
        if (netWorkInfo == null) {
            throw Util.missingProperty("netWorkInfo", "netWorkInfo", reader)
        }
        // After the checks, smart casts let the nullable locals pass as non-null arguments.
        return DataSearch(
            androidVersion = androidVersion,
            verCodeOfAG = verCodeOfAG,
            verCodeOfH = verCodeOfH,
            isTrackingEnabled = isTrackingEnabled,
            netWorkInfo = netWorkInfo
        )
    }

    /**
     * All five names are always written. The string and int adapters receive non-null values here
     * because these properties cannot be null.
     */
    override fun toJson(writer: JsonWriter, value_: DataSearch?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("androidVersion")
        stringAdapter.toJson(writer, value_.androidVersion)
        writer.name("verCodeOfAG")
        stringAdapter.toJson(writer, value_.verCodeOfAG)
        writer.name("verCodeOfH")
        stringAdapter.toJson(writer, value_.verCodeOfH)
        writer.name("isTrackingEnabled")
        intAdapter.toJson(writer, value_.isTrackingEnabled)
        writer.name("netWorkInfo")
        netWorkInfoSearchAdapter.toJson(writer, value_.netWorkInfo)
        writer.endObject()
    }
}
