/*
 * Converts FreqCtrlInfo to and from JSON, where both properties have default values in the data
 * class. fromJson records in the bitmask mask0 which keys actually appeared, clearing one bit for
 * each property read. If both keys appeared, it calls the constructor directly. Otherwise it calls
 * Kotlin's synthetic defaults constructor through reflection and passes the mask, so that absent
 * properties take their declared defaults. That constructor is looked up the first time it is
 * needed and cached in constructorRef.
 */
package com.hihonor.feed.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [FreqCtrlInfo].
 */
public class FreqCtrlInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FreqCtrlInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("frequencyCtrlId",
            "frequencyCtrlFlag")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "frequencyCtrlId")

    /**
     * Volatile, so a constructor cached by one thread is visible to others. If two threads race,
     * the lookup simply runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<FreqCtrlInfo>? = null

    public override fun fromJson(reader: JsonReader): FreqCtrlInfo {
        var frequencyCtrlId: String? = null
        var frequencyCtrlFlag: String? = null
        // Starts with all bits set, meaning "use the default" for every parameter. Bit 0 stands
        // for frequencyCtrlId and bit 1 for frequencyCtrlFlag.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    frequencyCtrlId = this.nullableStringAdapter.fromJson(reader)
                    // Clears bit 0 even when the value read is null, so an explicit null overrides
                    // the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    frequencyCtrlFlag = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared, which means both keys were present. For
        // example, if only frequencyCtrlId is present, mask0 is 0xfffffffe; bit 1 is still set, so
        // the reflective path runs.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return FreqCtrlInfo(
                frequencyCtrlId = frequencyCtrlId,
                frequencyCtrlFlag = frequencyCtrlFlag,
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<FreqCtrlInfo> = this.constructorRef ?:
                FreqCtrlInfo::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The arguments follow the defaults constructor's signature: the property values, then the
        // mask, then null for the marker parameter. A value whose mask bit is set is replaced by
        // the declared default.
        return localConstructor.newInstance(
            frequencyCtrlId,
            frequencyCtrlFlag,
            mask0,
            null,
        )
    }

    /**
     * Writes both keys whatever their values; a null root throws instead.
     */
    public override fun toJson(writer: JsonWriter, value_: FreqCtrlInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("frequencyCtrlId")
        this.nullableStringAdapter.toJson(writer, value_.frequencyCtrlId)
        writer.name("frequencyCtrlFlag")
        this.nullableStringAdapter.toJson(writer, value_.frequencyCtrlFlag)
        writer.endObject()
    }

    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("FreqCtrlInfo").append(')') }
}
