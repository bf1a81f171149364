/*
 * A Moshi adapter that turns a JSON object into a VideoRequest and writes one back out. fromJson
 * reads keys in any order into locals. It then builds the object with either the plain constructor
 * or the defaults constructor, depending on which defaulted keys arrived. Last, it sets sdkInfo
 * and sessionStartMode on the built instance. toJson writes all eight keys in one fixed order.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoRequestJsonAdapter(moshi: Moshi) : JsonAdapter<VideoRequest>() {
    /**
     * selectName returns the index of a name in this list, so the order must match the branches in
     * fromJson; reordering the names shifts every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("infoId", "cpId", "videoId", "callPosition", "honorInfoId", "osVersion", "sdkInfo", "sessionStartMode")

    private val nullableInfoIdJsonAdapter: JsonAdapter<InfoIdJson?> = moshi.adapter(InfoIdJson::class.java, emptySet(), "infoId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "cpId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "callPosition")

    private val sdkInfoJsonAdapter: JsonAdapter<SdkInfoJson> = moshi.adapter(SdkInfoJson::class.java, emptySet(), "sdkInfo")

    /**
     * Holds the defaults constructor once it has been looked up. Volatile so a lookup done on one
     * thread is seen by the others; a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<VideoRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(VideoRequest)"

    override fun fromJson(reader: JsonReader): VideoRequest {
        var infoId: InfoIdJson? = null
        var cpId: String? = null
        var videoId: String? = null
        var callPosition: String? = null
        var honorInfoId: String? = null
        var osVersion: String? = null
        var sdkInfo: SdkInfoJson? = null
        var sessionStartMode: String? = null
        var sessionStartModeSpecified: Boolean = false
        // Bitmask of the constructor parameters that still need their default. All bits start set;
        // reading honorInfoId clears bit 4 (0x10) and reading osVersion clears bit 5 (0x20).
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Both the name and the value of an unknown key are consumed, so the reader
                    // stays on the next pair.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> infoId = this.nullableInfoIdJsonAdapter.fromJson(reader)
                1 -> cpId = this.nullableStringAdapter.fromJson(reader)
                2 -> videoId = this.nullableStringAdapter.fromJson(reader)
                // An explicit null here throws unexpectedNull; a key that is absent is caught
                // later by missingProperty.
                3 -> callPosition = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("callPosition", "callPosition", reader)
                4 -> {
                    honorInfoId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    osVersion = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("osVersion", "osVersion", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> sdkInfo = this.sdkInfoJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sdkInfo", "sdkInfo", reader)
                7 -> {
                    sessionStartMode = this.nullableStringAdapter.fromJson(reader)
                    // Presence is tracked apart from the value, so an explicit null still
                    // overwrites the property while an absent key leaves the instance's own value.
                    sessionStartModeSpecified = true
                }
            }
        }
        reader.endObject()
        val result: VideoRequest
        // When both defaulted keys were read, -1 with 0x10 and 0x20 cleared gives 0xffffffcf, so
        // every argument is known. If only honorInfoId arrived, mask0 is 0xffffffef and osVersion
        // falls back to its default.
        if (mask0 == 0xffffffcf.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            result = VideoRequest(
                infoId = infoId,
                cpId = cpId,
                videoId = videoId,
                callPosition = callPosition ?: throw Util.missingProperty("callPosition", "callPosition", reader),
                honorInfoId = honorInfoId,
                osVersion = osVersion as String)
        } else {
            // Reflectively invoke the synthetic defaults constructor (includes a DefaultConstructorMarker)
            val localConstructor: Constructor<VideoRequest> = this.constructorRef ?: VideoRequest::class.java.getDeclaredConstructor(InfoIdJson::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // mask0 tells the defaults constructor which arguments to replace with defaults; the
            // trailing null fills the marker parameter.
            result = localConstructor.newInstance(
                infoId,
                cpId,
                videoId,
                callPosition ?: throw Util.missingProperty("callPosition", "callPosition", reader),
                honorInfoId,
                osVersion,
                mask0,
                null)
        }
        // sdkInfo is not a constructor argument; when the key is absent, the instance keeps the
        // value it was built with.
        result.sdkInfo = sdkInfo ?: result.sdkInfo
        if (sessionStartModeSpecified) {
            result.sessionStartMode = sessionStartMode
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: VideoRequest?) {
        // A null value throws instead of being written as JSON null; wrapping this adapter with
        // nullSafe covers that case.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("infoId")
        this.nullableInfoIdJsonAdapter.toJson(writer, value_.infoId)
        writer.name("cpId")
        this.nullableStringAdapter.toJson(writer, value_.cpId)
        writer.name("videoId")
        this.nullableStringAdapter.toJson(writer, value_.videoId)
        writer.name("callPosition")
        this.stringAdapter.toJson(writer, value_.callPosition)
        writer.name("honorInfoId")
        this.nullableStringAdapter.toJson(writer, value_.honorInfoId)
        writer.name("osVersion")
        this.stringAdapter.toJson(writer, value_.osVersion)
        writer.name("sdkInfo")
        this.sdkInfoJsonAdapter.toJson(writer, value_.sdkInfo)
        writer.name("sessionStartMode")
        this.nullableStringAdapter.toJson(writer, value_.sessionStartMode)
        writer.endObject()
    }
}
