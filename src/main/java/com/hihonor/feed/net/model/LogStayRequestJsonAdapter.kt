/*
 * Converts LogStayRequest to and from JSON for Moshi, handling the three constructor fields plus
 * sdkInfo and sessionStartMode, which are assigned on the object after it is built. Each key maps
 * to an index through options, and each index is decoded by a delegate adapter taken from the
 * Moshi instance at construction. fromJson records in a bitmask which defaulted parameters were
 * present, then uses either the plain constructor or a reflective, cached constructor that fills
 * defaults. toJson writes all five keys in a fixed order.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LogStayRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LogStayRequest>() {
    public override fun toString(): String = "GeneratedJsonAdapter(LogStayRequest)"

    /**
     * The position of each name here is the index selectName returns, so this order must match the
     * branches in fromJson, from 0 for osVersion to 4 for sessionStartMode.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("osVersion",
            "actions", "machineType", "sdkInfo", "sessionStartMode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "osVersion")

    private val listOfLogStayJsonAdapter: JsonAdapter<List<LogStayJson>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, LogStayJson::class.java),
            emptySet(), "actions")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "machineType")

    private val sdkInfoJsonAdapter: JsonAdapter<SdkInfoJson> = moshi.adapter(SdkInfoJson::class.java,
            emptySet(), "sdkInfo")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "sessionStartMode")

    @Volatile
    private var constructorRef: Constructor<LogStayRequest>? = null

    public override fun fromJson(reader: JsonReader): LogStayRequest {
        var osVersion: String? = null
        var actions: List<LogStayJson>? = null
        var machineType: Int? = null
        var sdkInfo: SdkInfoJson? = null
        var sessionStartMode: String? = null
        var setter_sessionStartMode = false
        // All bits start set, meaning every defaulted parameter is missing; bit 0 is cleared when
        // osVersion arrives and bit 2 when machineType arrives, and any bit still set tells the
        // constructor to use that default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here instead of falling back to the default
                    // value.
                    osVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("osVersion", "osVersion", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> actions = listOfLogStayJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actions", "actions", reader)
                2 -> {
                    machineType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> sdkInfo = sdkInfoJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sdkInfo", "sdkInfo", reader)
                4 -> {
                    sessionStartMode = nullableStringAdapter.fromJson(reader)
                    setter_sessionStartMode = true
                }
            }
        }
        reader.endObject()
        // -6 is -1 with bits 0 and 2 cleared, so both osVersion and machineType were read and the
        // direct constructor needs no defaults; any other mask goes to the default-aware
        // constructor.
        return if (mask0 == -6) {
            LogStayRequest(
                osVersion = osVersion as String,
                actions = actions ?: throw Util.missingProperty("actions", "actions", reader),
                machineType = machineType
            ).apply {
                // A missing sdkInfo keeps whatever value the newly built object already holds.
                this.sdkInfo = sdkInfo ?: this.sdkInfo
                // The flag tells a JSON null apart from an absent key: null overwrites the current
                // value, while absence leaves it.
                if (setter_sessionStartMode) {
                    this.sessionStartMode = sessionStartMode
                }
            }
        } else {
            // The reflective lookup is cached so later decodes skip it; concurrent first calls may
            // each look it up, which only repeats the same work.
            val localConstructor = this.constructorRef ?:
                    LogStayRequest::class.java.getDeclaredConstructor(String::class.java, List::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            localConstructor.newInstance(osVersion, actions ?: throw Util.missingProperty("actions", "actions", reader), machineType, mask0,
                    null).apply {
                this.sdkInfo = sdkInfo ?: this.sdkInfo
                if (setter_sessionStartMode) {
                    this.sessionStartMode = sessionStartMode
                }
            }
        }
    }

    public override fun toJson(writer: JsonWriter, value_: LogStayRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("osVersion")
        stringAdapter.toJson(writer, value_.osVersion)
        writer.name("actions")
        listOfLogStayJsonAdapter.toJson(writer, value_.actions)
        writer.name("machineType")
        nullableIntAdapter.toJson(writer, value_.machineType)
        writer.name("sdkInfo")
        sdkInfoJsonAdapter.toJson(writer, value_.sdkInfo)
        writer.name("sessionStartMode")
        nullableStringAdapter.toJson(writer, value_.sessionStartMode)
        writer.endObject()
    }
}
