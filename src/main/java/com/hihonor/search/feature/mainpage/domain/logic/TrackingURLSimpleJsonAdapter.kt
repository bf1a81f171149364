/*
 * Converts TrackingURLSimple to and from a JSON object whose five keys each carry a list of
 * strings, all handled by one list adapter. Reading records which keys appeared as cleared bits in
 * a mask. It then builds the object directly when all five were seen, or through a cached,
 * reflected default-argument constructor otherwise. Writing emits all five keys in option order.
 */
package com.hihonor.search.feature.mainpage.domain.logic

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class TrackingURLSimpleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TrackingURLSimple>() {
    /**
     * Index i from selectName matches mask bit i in fromJson, so this order and the bit constants
     * must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("impressions", "clicks", "commons", "dpSuccess", "orderTrackUrl")

    /**
     * It is built from a parameterized List<String> type, so Moshi produces a collection adapter
     * whose elements use the String adapter. One instance serves all five properties.
     */
    private val stringListAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, String::class.java),
            emptySet(),
            "impressions",
        )

    /**
     * Filled on the first read that is missing a key and reused after that; it is volatile so the
     * stored reference is visible across threads.
     */
    @Volatile
    private var constructor: Constructor<TrackingURLSimple>? = null

    override fun fromJson(reader: JsonReader): TrackingURLSimple {
        // The mask starts with every bit set, and reading key i clears bit i. A key present with a
        // null value clears its bit too.
        var mask = -1
        var impressions: List<String>? = null
        var clicks: List<String>? = null
        var commons: List<String>? = null
        var dpSuccess: List<String>? = null
        var orderTrackUrl: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched key unconsumed, so both its name and its
                    // value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    impressions = stringListAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    clicks = stringListAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    commons = stringListAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    dpSuccess = stringListAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    orderTrackUrl = stringListAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 has the low five bits clear, meaning every key was read. For example, an
        // object with only clicks gives 0xfffffffd and uses the reflective constructor.
        if (mask == 0xffffffe0.toInt()) {
            return TrackingURLSimple(
                impressions,
                clicks,
                commons,
                dpSuccess,
                orderTrackUrl,
            )
        } else {
            val localConstructor = this.constructor
            val localConstructor2: Constructor<TrackingURLSimple> =
                if (localConstructor == null) {
                    // Takes five List parameters, then the int mask and the marker type Kotlin
                    // appends to a constructor with default arguments.
                    TrackingURLSimple::class.java.getDeclaredConstructor(
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        Int::class.java,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        this.constructor = it
                    }
                } else {
                    localConstructor
                }

            // Set bits make the constructor substitute the default for each absent list, and the
            // last null fills the marker slot.
            return localConstructor2.newInstance(
                impressions,
                clicks,
                commons,
                dpSuccess,
                orderTrackUrl,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: TrackingURLSimple?,
    ) {
        // Null objects are refused, so callers that need null output wrap this adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("impressions")
        stringListAdapter.toJson(writer, value.impressions)
        writer.name("clicks")
        stringListAdapter.toJson(writer, value.clicks)
        writer.name("commons")
        stringListAdapter.toJson(writer, value.commons)
        writer.name("dpSuccess")
        stringListAdapter.toJson(writer, value.dpSuccess)
        writer.name("orderTrackUrl")
        stringListAdapter.toJson(writer, value.orderTrackUrl)
        writer.endObject()
    }

    /**
     * 39 is the exact length of GeneratedJsonAdapter(TrackingURLSimple): 21 + 17 + 1.
     */
    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(").append("TrackingURLSimple").append(')')
        }
}
