/*
 * Converts between JSON objects and HotSearchData by hand, using Moshi's reader and writer. Three
 * child adapters are looked up once in the constructor and reused: one for the three String
 * fields, one for the Int flag and one for NetworkInfo. Reading matches keys against a fixed
 * option list, keeps each value in a nullable local, and checks after the object closes that all
 * five were seen. Writing always emits the same five keys in a fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

@Suppress("DEPRECATION", "UnsafeCallOnNullableType")
class HotSearchDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HotSearchData>() {
    /**
     * The position of each name here is the index selectName returns, so it must match the
     * branches 0 to 4 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "androidVersion",
        "verCodeOfAG",
        "verCodeOfH",
        "isTrackingEnabled",
        "networkInfo",
    )

    /**
     * One String adapter serves all three string fields; the name passed only labels it for Moshi.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "androidVersion",
    )

    /**
     * Looked up by the primitive int type, so it yields a boxed Int that is still null-checked
     * below.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "isTrackingEnabled",
    )

    private val networkInfoAdapter: JsonAdapter<NetworkInfo> = moshi.adapter(
        NetworkInfo::class.java,
        emptySet(),
        "networkInfo",
    )

    @Suppress("DEPRECATION")
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): HotSearchData {
        // These locals stay null until their key is read, which lets the checks after endObject
        // spot missing keys.
        var androidVersion: String? = null
        var verCodeOfAG: String? = null
        var verCodeOfH: String? = null
        var isTrackingEnabled: Int? = null
        var networkInfo: NetworkInfo? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName gives -1 for any key not in options, so
            // {"androidVersion":"13","extra":5,...} sends "extra" to the skip branch.
            when (reader.selectName(options)) {
                0 -> {
                    // If a key repeats, the later value overwrites the earlier one, since each
                    // branch just reassigns.
                    androidVersion = stringAdapter.fromJson(reader)
                    if (androidVersion == null) {
                        // An explicit JSON null is rejected at once, as all five properties are
                        // non-null in HotSearchData.
                        throw Util.unexpectedNull(
                            "androidVersion",
                            "androidVersion",
                            reader,
                        )
                    }
                }

                1 -> {
                    verCodeOfAG = stringAdapter.fromJson(reader)
                    if (verCodeOfAG == null) {
                        throw Util.unexpectedNull(
                            "verCodeOfAG",
                            "verCodeOfAG",
                            reader,
                        )
                    }
                }

                2 -> {
                    verCodeOfH = stringAdapter.fromJson(reader)
                    if (verCodeOfH == null) {
                        throw Util.unexpectedNull(
                            "verCodeOfH",
                            "verCodeOfH",
                            reader,
                        )
                    }
                }

                3 -> {
                    isTrackingEnabled = intAdapter.fromJson(reader)
                    if (isTrackingEnabled == null) {
                        throw Util.unexpectedNull(
                            "isTrackingEnabled",
                            "isTrackingEnabled",
                            reader,
                        )
                    }
                }

                4 -> {
                    networkInfo = networkInfoAdapter.fromJson(reader)
                    if (networkInfo == null) {
                        throw Util.unexpectedNull(
                            "networkInfo",
                            "networkInfo",
                            reader,
                        )
                    }
                }

                -1 -> {
                    // The name is skipped before its value, leaving the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // These checks run only after the whole object is read, so a key that never appeared fails
        // here rather than in the loop.
        if (androidVersion == null) {
            throw Util.missingProperty("androidVersion", "androidVersion", reader)
        }
        if (verCodeOfAG == null) {
            throw Util.missingProperty("verCodeOfAG", "verCodeOfAG", reader)
        }
        if (verCodeOfH == null) {
            throw Util.missingProperty("verCodeOfH", "verCodeOfH", reader)
        }
        if (isTrackingEnabled == null) {
            throw Util.missingProperty("isTrackingEnabled", "isTrackingEnabled", reader)
        }
        if (networkInfo == null) {
            throw Util.missingProperty("networkInfo", "networkInfo", reader)
        }

        // Smart casts from the null checks above let the nullable locals pass as non-null
        // arguments.
        return HotSearchData(
            androidVersion = androidVersion,
            verCodeOfAG = verCodeOfAG,
            verCodeOfH = verCodeOfH,
            isTrackingEnabled = isTrackingEnabled,
            networkInfo = networkInfo,
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: HotSearchData?) {
        // Null is refused instead of written as JSON null; wrapping with nullSafe() is the way to
        // allow it.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()

        // Every field is written, even empty strings, so the output always has all five keys.
        writer.name("androidVersion")
        stringAdapter.toJson(writer, value_.androidVersion)

        writer.name("verCodeOfAG")
        stringAdapter.toJson(writer, value_.verCodeOfAG)

        writer.name("verCodeOfH")
        stringAdapter.toJson(writer, value_.verCodeOfH)

        writer.name("isTrackingEnabled")
        intAdapter.toJson(writer, value_.isTrackingEnabled)

        writer.name("networkInfo")
        networkInfoAdapter.toJson(writer, value_.networkInfo)

        writer.endObject()
    }

    /**
     * Returns a fixed label that names the adapter and its target type.
     */
    override fun toString(): String = "GeneratedJsonAdapter(HotSearchData)"
}
