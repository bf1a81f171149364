/*
 * Converts AdPolicy to and from a five-field JSON object through Moshi. fromJson reads names in
 * any order and clears one bit of a mask for each field it sees. When all five fields were present
 * it calls the constructor directly. Otherwise it calls the Kotlin default-argument constructor,
 * so absent fields keep their declared defaults. toJson writes all five names in a fixed order,
 * and the constructor reference is looked up once and then reused.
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
class AdPolicyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdPolicy>() {
    /**
     * The position of each name here is the index selectName returns, so this order must match the
     * when branches in fromJson: 0 is headerLimit and 4 is ignoreAdRisk.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("headerLimit",
            "middleLimit", "tailLimit", "totalLimit", "ignoreAdRisk")

    /**
     * One Int adapter is shared by all four limit fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "headerLimit")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "ignoreAdRisk")

    /**
     * This is filled on the first object that lacks a field and reused afterwards; Volatile makes
     * the stored value visible across threads, though two threads may both do the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AdPolicy>? = null

    override fun fromJson(reader: JsonReader): AdPolicy {
        // These starting values are only placeholders: a field that never appears keeps its mask
        // bit set, and the constructor then uses its declared default instead.
        var headerLimit: Int = 0
        var middleLimit: Int = 0
        var tailLimit: Int = 0
        var totalLimit: Int = 0
        var ignoreAdRisk: Boolean = false
        // Bit i stays set while constructor parameter i is missing, and only the low five bits are
        // ever cleared.
        var mask1 = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a non-null Int throws instead of falling back to
                    // the placeholder 0.
                    headerLimit = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("headerLimit", "headerLimit", reader)
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                1 -> {
                    middleLimit = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("middleLimit", "middleLimit", reader)
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                2 -> {
                    tailLimit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tailLimit",
                        "tailLimit", reader)
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                3 -> {
                    totalLimit = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("totalLimit", "totalLimit", reader)
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
                4 -> {
                    ignoreAdRisk = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("ignoreAdRisk", "ignoreAdRisk", reader)
                    mask1 = mask1 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Names not in options give -1; both the name and its whole value are skipped
                    // so the loop stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 means all five low bits were cleared. With only headerLimit and totalLimit
        // present, the mask is 0xfffffff6, so the reflective path runs with bits 1, 2 and 4 still
        // set.
        if (mask1 == 0xffffffe0.toInt()) {
            return AdPolicy(
                headerLimit = headerLimit,
                middleLimit = middleLimit,
                tailLimit = tailLimit,
                totalLimit = totalLimit,
                ignoreAdRisk = ignoreAdRisk
            )
        } else {
            // The synthetic constructor takes the five values, then the mask and a marker
            // parameter; a set bit tells it to use that parameter's default.
            val localConstructor = constructorRef ?: AdPolicy::class.java.getDeclaredConstructor(
                Int::class.java,
                Int::class.java,
                Int::class.java,
                Int::class.java,
                Boolean::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )!!.also { constructorRef = it }
            val instance = localConstructor.newInstance(
                /* headerLimit = */ headerLimit,
                /* middleLimit = */ middleLimit,
                /* tailLimit = */ tailLimit,
                /* totalLimit = */ totalLimit,
                /* ignoreAdRisk = */ ignoreAdRisk,
                /* mask1 = */ mask1,
                /* mask2 = */ null
            )
            return instance
        }
    }
    /**
     * Null is refused here; a caller that needs null output must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: AdPolicy?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("headerLimit")
        intAdapter.toJson(writer, value.headerLimit)
        writer.name("middleLimit")
        intAdapter.toJson(writer, value.middleLimit)
        writer.name("tailLimit")
        intAdapter.toJson(writer, value.tailLimit)
        writer.name("totalLimit")
        intAdapter.toJson(writer, value.totalLimit)
        writer.name("ignoreAdRisk")
        booleanAdapter.toJson(writer, value.ignoreAdRisk)
        writer.endObject()
    }

    /**
     * The capacity 30 equals the length of GeneratedJsonAdapter(AdPolicy).
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter")
        append("(AdPolicy)")
    }
}
