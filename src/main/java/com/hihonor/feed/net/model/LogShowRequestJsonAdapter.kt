/*
 * Converts LogShowRequest to and from a JSON object through Moshi, with each property handled by a
 * child adapter taken from the Moshi instance at construction. fromJson collects the five known
 * keys into locals and records in a bit mask which defaulted parameters were read. It then builds
 * the object with the plain constructor or a cached reflective defaults constructor. sdkInfo and
 * sessionStartMode are set on the built object afterwards.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LogShowRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LogShowRequest>() {
    /**
     * selectName returns a key's index in this list (0 for osVersion through 4 for
     * sessionStartMode), or -1 for any other key; fromJson branches on that index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("osVersion", "actions",
            "machineType", "sdkInfo", "sessionStartMode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "osVersion")

    private val listOfLogShowJsonAdapter: JsonAdapter<List<LogShowJson>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, LogShowJson::class.java),
            emptySet(), "actions")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "machineType")

    private val sdkInfoJsonAdapter: JsonAdapter<SdkInfoJson> = moshi.adapter(SdkInfoJson::class.java,
            emptySet(), "sdkInfo")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "sessionStartMode")

    /**
     * Looked up on first need and reused; volatile so other threads see the stored value, and two
     * threads racing both find the same constructor, which only repeats work.
     */
    @Volatile
    private var constructorRef: Constructor<LogShowRequest>? = null

    override fun fromJson(reader: JsonReader): LogShowRequest {
        var osVersion: String? = null
        var actions: List<LogShowJson>? = null
        var machineType: Int? = null
        var sdkInfo: SdkInfoJson? = null
        var sessionStartMode: String? = null
        var sessionStartModeSet = false
        // Starts with every bit set; reading osVersion clears bit 0 and reading machineType clears
        // bit 2, and a bit still set makes the defaults constructor use that parameter's declared
        // default.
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
                    osVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("osVersion",
                            "osVersion", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // actions has no mask bit: a JSON null fails here, and a missing key fails with
                // missingProperty when the object is built.
                1 -> actions = listOfLogShowJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "actions", "actions", reader)
                2 -> {
                    machineType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> sdkInfo = sdkInfoJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sdkInfo", "sdkInfo", reader)
                4 -> {
                    sessionStartMode = nullableStringAdapter.fromJson(reader)
                    sessionStartModeSet = true
                }
            }
        }
        reader.endObject()
        val localInstance: LogShowRequest
        // 0xfffffffa is -1 with bits 0 and 2 cleared; with only osVersion present the mask is
        // 0xfffffffe, so the reflective branch supplies machineType's default.
        if (mask0 == 0xfffffffa.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            localInstance = LogShowRequest(
                osVersion = osVersion as String,
                actions = actions ?: throw Util.missingProperty("actions", "actions", reader),
                machineType = machineType
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val constructor: Constructor<LogShowRequest> = this.constructorRef ?:
                    LogShowRequest::class.java.getDeclaredConstructor(String::class.java,
                    List::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            localInstance = constructor.newInstance(
                osVersion,
                actions ?: throw Util.missingProperty("actions", "actions", reader),
                machineType,
                mask0,
                null
            )
        }
        // Properties outside the constructor are assigned after construction
        localInstance.sdkInfo = sdkInfo ?: localInstance.sdkInfo
        // sdkInfo keeps the constructed value only when its key is absent, since a JSON null
        // already threw; an explicit null for sessionStartMode overwrites, an absent key does not.
        if (sessionStartModeSet){
            localInstance.sessionStartMode = sessionStartMode
        }
        return localInstance
    }

    /**
     * Writes the five keys in a fixed order, passing nullable values to their adapters as they
     * are.
     */
    override fun toJson(writer: JsonWriter, value_: LogShowRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("osVersion")
        stringAdapter.toJson(writer, value_.osVersion)
        writer.name("actions")
        listOfLogShowJsonAdapter.toJson(writer, value_.actions)
        writer.name("machineType")
        nullableIntAdapter.toJson(writer, value_.machineType)
        writer.name("sdkInfo")
        sdkInfoJsonAdapter.toJson(writer, value_.sdkInfo)
        writer.name("sessionStartMode")
        nullableStringAdapter.toJson(writer, value_.sessionStartMode)
        writer.endObject()
    }

    /**
     * Capacity 36 is the exact length of the result: 21 + 14 + 1 characters.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("LogShowRequest").append(')')
    }
}
