/*
 * Converts OrderInfo to and from a JSON object with the keys status, num, firstPublishTime and
 * onlineDesc. fromJson reads the object once and matches each name against options. It stores each
 * known value and clears one bit of mask per key seen, and it skips unknown keys. If every key
 * appeared, the primary constructor is called. Otherwise a default-arguments constructor, found by
 * reflection and cached in constructorRef, fills the absent fields with their declared defaults.
 * toJson writes the same four keys in a fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi JSON adapter for [OrderInfo].
 */
class OrderInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderInfo>() {

    /**
     * The key order fixes the index selectName returns: status 0, num 1, firstPublishTime 2,
     * onlineDesc 3. The branches in fromJson depend on these indexes.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "status",
            "num",
            "firstPublishTime",
            "onlineDesc"
        )

    /**
     * Uses the boxed Integer type so a JSON null maps to a Kotlin null; status and num share this
     * adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "status")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "firstPublishTime")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "onlineDesc")

    /**
     * Holds the default-arguments constructor after the first lookup; volatile so other threads
     * see the stored reference, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<OrderInfo>? = null

    override fun fromJson(reader: JsonReader): OrderInfo {
        reader.beginObject()
        var status: Int? = null
        var num: Int? = null
        var firstPublishTime: Long? = null
        var onlineDesc: String? = null
        // Starts with every bit set; reading the key with index n clears bit n, so any bit still
        // set marks a field that must take its default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for names not in options; skipping both the name and
                    // the value leaves the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null still clears the bit, so the field is taken as given
                // rather than defaulted; a repeated key overwrites the earlier value.
                0 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    num = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    firstPublishTime = nullableLongAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    onlineDesc = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // All four fields present: no defaults needed
        return if (mask == -16) {
            // -16 is -1 with bits 0 to 3 cleared, reached only when all four keys were read.
            OrderInfo(
                status, num, firstPublishTime, onlineDesc
            )
        } else {
            // The parameter types must match the default-arguments constructor exactly: the four
            // field types, an int mask and the DefaultConstructorMarker. A mismatch throws
            // NoSuchMethodException.
            val localConstructor = this.constructorRef
                ?: OrderInfo::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType, Int::class.javaObjectType,
                    Long::class.javaObjectType, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Example: if only num is present, mask is -1 and not 2 = -3. Bits 0, 2 and 3 stay
            // set, so status, firstPublishTime and onlineDesc get their declared defaults.
            localConstructor.newInstance(
                status, num, firstPublishTime, onlineDesc, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: OrderInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four names are written even when their values are null; whether a null pair reaches
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.name("num")
        nullableIntAdapter.toJson(writer, value_.num)
        writer.name("firstPublishTime")
        nullableLongAdapter.toJson(writer, value_.firstPublishTime)
        writer.name("onlineDesc")
        nullableStringAdapter.toJson(writer, value_.onlineDesc)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OrderInfo)"
}
