/*
 * Maps AdRiskTrackInfo to and from a JSON object with three nullable string fields: id, p and r.
 * fromJson keeps a mask of which names appeared. It builds the object directly when all three did,
 * and otherwise through the cached default-argument constructor, so missing fields keep their
 * defaults. toJson writes the three names in a fixed order.
 */
package com.hihonor.search.feature.aiso.data.model

import android.annotation.SuppressLint
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@SuppressLint("UnsafeCallOnNullableType")
class AdRiskTrackInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdRiskTrackInfo>() {
    /**
     * selectName returns 0, 1 or 2 in this order, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "p", "r")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    @Volatile
    private var constructorRef: Constructor<AdRiskTrackInfo>? = null

    override fun fromJson(reader: JsonReader): AdRiskTrackInfo {
        var id: String? = null
        // The JSON fields p and r are read into position and requestId, then passed to the
        // constructor as p and r.
        var position: String? = null
        var requestId: String? = null
        var mask1 = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                1 -> {
                    position = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                2 -> {
                    requestId = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown names and their values are skipped whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means bits 0 to 2 were all cleared. With only id present, the mask is
        // 0xfffffffe, so p and r take their defaults.
        if (mask1 == 0xfffffff8.toInt()) {
            return AdRiskTrackInfo(
                id = id,
                p = position,
                r = requestId
            )
        } else {
            val localConstructor = constructorRef ?: AdRiskTrackInfo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )!!.also { constructorRef = it }
            // A null read from JSON is passed as is; only the mask bits decide which parameters
            // get defaults.
            val instance = localConstructor.newInstance(
                /* id = */ id,
                /* p = */ position,
                /* r = */ requestId,
                /* mask1 = */ mask1,
                /* mask2 = */ null
            )
            return instance
        }
    }

    /**
     * Null is refused here; a caller that needs null output must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: AdRiskTrackInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("p")
        stringAdapter.toJson(writer, value.p)
        writer.name("r")
        stringAdapter.toJson(writer, value.r)
        writer.endObject()
    }

    /**
     * The capacity 37 is the length of GeneratedJsonAdapter(AdRiskTrackInfo).
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter")
        append("(AdRiskTrackInfo)")
    }
}
