/*
 * Reads and writes AdRiskInfo as a JSON object with the fields aid, potion, isPassed and
 * isAvailable. isAdded is excluded from JSON, so fromJson never reads it and toJson never writes
 * it. fromJson records present fields in a mask whose bits follow the constructor's parameter
 * order, not the JSON order. It builds the object directly when all four fields arrived, and
 * otherwise through the cached default-argument constructor.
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
class AdRiskInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdRiskInfo>() {
    /**
     * Indices 0 to 3 here drive the when in fromJson; isAdded has no entry.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("aid",
            "potion", "isPassed", "isAvailable")

    /**
     * Both aid and potion accept JSON null and keep it, since no null check follows their reads.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "aid")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "isPassed")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isAvailable")

    @Volatile
    private var constructorRef: Constructor<AdRiskInfo>? = null

    override fun fromJson(reader: JsonReader): AdRiskInfo {
        var aid: String? = null
        var potion: String? = null
        var isPassed: Int = 0
        var isAvailable: Boolean = false
        var mask1 = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    aid = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                1 -> {
                    potion = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                2 -> {
                    // isPassed is constructor parameter 3, so it clears bit 3 (0xfffffff7) even
                    // though its JSON index is 2; isAvailable likewise clears bit 4.
                    isPassed = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("isPassed", "isPassed", reader)
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
                3 -> {
                    isAvailable = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("isAvailable", "isAvailable", reader)
                    mask1 = mask1 and 0xffffffef.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe4 still has bit 2 set because isAdded is never read, so equality means all four
        // JSON fields were present. With only aid present, the mask is 0xfffffffe, and potion,
        // isAdded, isPassed and isAvailable take their defaults.
        if (mask1 == 0xffffffe4.toInt()) {
            return AdRiskInfo(
                aid = aid,
                potion = potion,
                isPassed = isPassed,
                isAvailable = isAvailable
            )
        } else {
            // The parameter types mirror the constructor: String, String, Boolean for isAdded,
            // Int, Boolean, then the mask and the marker.
            val localConstructor = constructorRef ?: AdRiskInfo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Boolean::class.java,
                Int::class.java,
                Boolean::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )!!.also { constructorRef = it }
            // The false for isAdded is a placeholder; bit 2 is always set on this path, so the
            // constructor applies isAdded's default of false.
            val instance = localConstructor.newInstance(
                /* aid = */ aid,
                /* potion = */ potion,
                /* isAdded = */ false,
                /* isPassed = */ isPassed,
                /* isAvailable = */ isAvailable,
                /* mask1 = */ mask1,
                /* mask2 = */ null
            )
            return instance
        }
    }

    /**
     * Writes the four JSON fields in a fixed order; isAdded is left out.
     */
    override fun toJson(writer: JsonWriter, value: AdRiskInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("aid")
        stringAdapter.toJson(writer, value.aid)
        writer.name("potion")
        stringAdapter.toJson(writer, value.potion)
        writer.name("isPassed")
        intAdapter.toJson(writer, value.isPassed)
        writer.name("isAvailable")
        booleanAdapter.toJson(writer, value.isAvailable)
        writer.endObject()
    }

    /**
     * The capacity 32 is the length of GeneratedJsonAdapter(AdRiskInfo).
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter")
        append("(AdRiskInfo)")
    }
}
