/*
 * Converts TrackingURL, a set of seven optional string lists, to and from a JSON object. A single
 * List<String> adapter reads and writes every list. fromJson clears bit i of a mask when it reads
 * the key at option index i. If all seven keys appeared, it calls the primary constructor.
 * Otherwise it calls a reflective constructor that takes the mask and applies defaults for the
 * keys that were absent. That constructor is looked up once and kept in a volatile field.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TrackingURLJsonAdapter(moshi: Moshi) : JsonAdapter<TrackingURL>() {
    /**
     * Key order fixes the option indexes 0 to 6, which must match both the when branches and the
     * mask bits in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("impressions", "clicks",
        "downloadStarts", "downloadSuccess", "installSuccess", "dpSuccess", "commons")

    /**
     * Requests an adapter for List<String>; the same instance serves all seven properties even
     * though it is requested under the name "impressions".
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "impressions")
    @Volatile
    private var constructorRef: Constructor<TrackingURL>? = null

    /**
     * Capacity 33 equals 21 prefix characters, 11 for "TrackingURL" and one for ')'.
     */
    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("TrackingURL")
                    .append(')')
        }
    override fun fromJson(reader: JsonReader): TrackingURL {
        var impressions: List<String>? = null
        var clicks: List<String>? = null
        var downloadStarts: List<String>? = null
        var downloadSuccess: List<String>? = null
        var installSuccess: List<String>? = null
        var dpSuccess: List<String>? = null
        var commons: List<String>? = null
        // Starts with all 32 bits set; only the low seven bits can be cleared, one per property.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including a nested array or object, so
                    // parsing continues at the next key.
                    reader.skipValue()
                }

                0 -> {
                    impressions = this.nullableListOfStringAdapter.fromJson(reader)
                    // Index 0 clears bit 0 (0xfffffffe); each later branch clears the next higher
                    // bit, down to 0xffffffbf for bit 6 at index 6.
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    clicks = this.nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    downloadStarts = this.nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    downloadSuccess = this.nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    installSuccess = this.nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    dpSuccess = this.nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    commons = this.nullableListOfStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit and stores null, so the property
                    // ends up null either way.
                    mask = mask and 0xffffffbf.toInt()
                }
            }

        }
        reader.endObject()
        // All seven low bits cleared gives 0xffffff80. Example: reading only "impressions" and
        // "commons" yields 0xffffffbe, so bits 1 to 5 remain set and those five lists take their
        // default null through the constructor below.
        if (mask == 0xffffff80.toInt()) {
            // All parameters present, no defaults needed
            return TrackingURL(impressions, clicks, downloadStarts, downloadSuccess,
                installSuccess, dpSuccess, commons)
        }
        val localConstructorRef = this.constructorRef
        // The parameter types must match the declared constructor: seven List slots, then the int
        // mask and the marker type.
        val constructor = localConstructorRef ?: TrackingURL::class.java.getDeclaredConstructor(
            List::class.java, List::class.java, List::class.java, List::class.java,
            List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }

        // Arguments follow the constructor's order; the trailing null goes to the marker
        // parameter.
        return constructor.newInstance(impressions, clicks, downloadStarts, downloadSuccess,
            installSuccess, dpSuccess, commons, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: TrackingURL?) {
        // Writing a null TrackingURL needs the adapter wrapped with nullSafe(); without that
        // wrapper a null fails here.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven keys are written in option order, including those whose list is null.
        writer.beginObject()
        writer.name("impressions")
        this.nullableListOfStringAdapter.toJson(writer, value_.impressions)
        writer.name("clicks")
        this.nullableListOfStringAdapter.toJson(writer, value_.clicks)
        writer.name("downloadStarts")
        this.nullableListOfStringAdapter.toJson(writer, value_.downloadStarts)
        writer.name("downloadSuccess")
        this.nullableListOfStringAdapter.toJson(writer, value_.downloadSuccess)
        writer.name("installSuccess")
        this.nullableListOfStringAdapter.toJson(writer, value_.installSuccess)
        writer.name("dpSuccess")
        this.nullableListOfStringAdapter.toJson(writer, value_.dpSuccess)
        writer.name("commons")
        this.nullableListOfStringAdapter.toJson(writer, value_.commons)
        writer.endObject()
    }
}
