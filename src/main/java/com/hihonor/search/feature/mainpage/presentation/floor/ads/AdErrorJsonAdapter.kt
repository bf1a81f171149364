/*
 * Reads and writes AdError as a JSON object with the keys errorCode and errorMsg. fromJson records
 * which keys it saw in a bit mask. When both were seen, it calls the two-argument constructor.
 * Otherwise it calls the reflective defaults constructor, which fills each missing field from its
 * declared default. toJson writes both keys in a fixed order.
 */
package com.hihonor.search.feature.mainpage.presentation.floor.ads

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdErrorJsonAdapter(moshi: Moshi) : JsonAdapter<AdError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("errorCode", "errorMsg")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "errorCode")
    @Volatile
    private var constructorCache: Constructor<AdError>? = null
    override fun fromJson(reader: JsonReader): AdError? {
        var errorCode: String? = null
        var errorMsg: String? = null
        // Starts with every bit set. Reading errorCode clears bit 0 and reading errorMsg clears
        // bit 1, so a set bit marks a field still to be defaulted.
        var mask = -1
        reader.beginObject()
        while (true) {
            while (reader.hasNext()) {
                // Unknown keys are skipped. A repeated key overwrites the earlier value, and a
                // JSON null for either key throws instead of falling back to the default.
                when (reader.selectName(options)) {
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                    0 -> {
                        errorCode = stringAdapter.fromJson(reader) ?:
                                throw Util.unexpectedNull("errorCode",
                                "errorCode", reader)
                        mask = mask and 0xfffffffe.toInt()
                    }
                    1 -> {
                        errorMsg = stringAdapter.fromJson(reader) ?:
                                throw Util.unexpectedNull("errorMsg",
                                "errorMsg", reader)
                        mask = mask and 0xfffffffd.toInt()
                    }
                }
            }
            reader.endObject()

            if (mask == 0xfffffffc.toInt()) {
                return AdError(errorCode!!, errorMsg!!)
            } else {
                // Example: if only errorCode is present, mask stays 0xfffffffe, so bit 1 tells the
                // constructor to use the empty default for errorMsg. The constructor is looked up
                // once and kept in constructorCache for later calls.
                @Suppress("UNCHECKED_CAST")
                val localConstructor = constructorCache ?: AdError::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorCache = it }
                return localConstructor.newInstance(errorCode, errorMsg, mask, null)
            }
        }
    }
    override fun toJson(writer: JsonWriter, value: AdError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errorCode")
        stringAdapter.toJson(writer, value.errorCode)

        writer.name("errorMsg")
        stringAdapter.toJson(writer, value.errorMsg)

        writer.endObject()
    }


    override fun toString(): String {
        return "GeneratedJsonAdapter(AdError)"
    }
}
