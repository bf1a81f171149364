/*
 * Moshi adapter that converts DeviceTokenRequest to and from a JSON object keyed cerChain,
 * errorMsg and machineType. fromJson decodes each known key with one shared nullable String
 * adapter and records in a bit mask which keys were seen. If all three appeared it calls the
 * primary constructor. Otherwise it calls the Kotlin defaults constructor, which is looked up by
 * reflection once and cached in constructorRef.
 */
package com.hihonor.feed.net.token.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class DeviceTokenRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeviceTokenRequest>() {
    /**
     * The order here fixes what selectName returns (0 cerChain, 1 errorMsg, 2 machineType), so the
     * when branches must change with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cerChain", "errorMsg",
        "machineType")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "cerChain")

    /**
     * Volatile so that a constructor cached by one thread is seen by the others; a race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DeviceTokenRequest>? = null

    override fun fromJson(reader: JsonReader): DeviceTokenRequest {
        var cerChain: String? = null
        var errorMsg: String? = null
        var machineType: String? = null
        // Starts with every bit set, and each decoded key clears its bit (1, 2, 4). An explicit
        // JSON null still clears the bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    cerChain = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    errorMsg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    machineType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
            }
        }
        reader.endObject()
        // -8 is -1 with the low three bits cleared, so every key was present. With only cerChain
        // present the mask is -2, which takes the else branch.
        if (mask0 == -8) {
            return DeviceTokenRequest(
                cerChain = cerChain,
                errorMsg = errorMsg,
                machineType = machineType
            )
        } else {
            // Some fields were absent: use the synthetic defaults constructor with the presence mask
            val localConstructor: Constructor<DeviceTokenRequest> = this.constructorRef ?:
                    DeviceTokenRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            // Set bits in the mask make the constructor use the declared defaults for those
            // arguments; the trailing null fills the marker parameter.
            return localConstructor.newInstance(cerChain, errorMsg, machineType, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: DeviceTokenRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cerChain")
        nullableStringAdapter.toJson(writer, value_.cerChain)

        writer.name("errorMsg")
        nullableStringAdapter.toJson(writer, value_.errorMsg)

        writer.name("machineType")
        nullableStringAdapter.toJson(writer, value_.machineType)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeviceTokenRequest)"
}
