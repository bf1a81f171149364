/*
 * Converts InfoDataRequest to and from JSON with Moshi. It also handles sdkInfo and
 * sessionStartMode, which are not constructor parameters but mutable properties assigned after the
 * object is built. fromJson requires honorInfoId, rejects JSON null for honorInfoId, status and
 * sdkInfo, and lets status fall back to its default when absent. It builds the object through the
 * primary constructor when status is present and through the cached synthetic defaults constructor
 * otherwise. Both paths then apply sdkInfo and sessionStartMode the same way.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InfoDataRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InfoDataRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("honorInfoId", "status", "sdkInfo",
            "sessionStartMode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "honorInfoId")

    private val sdkInfoJsonAdapter: JsonAdapter<SdkInfoJson> = moshi.adapter(SdkInfoJson::class.java, emptySet(),
            "sdkInfo")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "sessionStartMode")

    @Volatile
    private var constructorRef: Constructor<InfoDataRequest>? = null

    override fun fromJson(reader: JsonReader): InfoDataRequest {
        var honorInfoId: String? = null
        var status: String? = null
        var sdkInfo: SdkInfoJson? = null
        var sessionStartMode: String? = null
        // Bit 1 is cleared when status is read. Bit 0 belongs to honorInfoId, which has no
        // default, so it is never cleared.
        var mask1 = -1
        // Records only whether the sessionStartMode key appeared, so an explicit JSON null can be
        // told apart from an absent key.
        var mask0 = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws here, and an absent key is caught after the loop.
                0 -> honorInfoId = stringAdapter.fromJson(reader) ?: throw Util.
                        unexpectedNull("honorInfoId", "honorInfoId", reader)
                1 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                            "status", reader)
                    mask1 = mask1 and (1 shl 1).inv()
                }
                2 -> sdkInfo = sdkInfoJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sdkInfo",
                        "sdkInfo", reader)
                3 -> {
                    sessionStartMode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 or (1 shl 3)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bit 1 cleared is -3, which is reached only after status was read. status is then
        // non-null, because a null would have thrown in its branch.
        if (mask1 == -3) {
            val result = honorInfoId?.let { InfoDataRequest(honorInfoId = it, status = status!!) }
                ?: throw Util.missingProperty("honorInfoId", "honorInfoId", reader)
            // When the key is absent, the property keeps the value the object was built with.
            result.sdkInfo = sdkInfo ?: result.sdkInfo
            // Assigned only when the key appeared, so an explicit JSON null stores null while a
            // missing key leaves the initial value.
            if (mask0 != 0) {
                result.sessionStartMode = sessionStartMode
            }
            return result
        } else {
            @Suppress("UNCHECKED_CAST")
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                constructorRef = InfoDataRequest::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                 this.constructorRef = constructorRef
            }
            // With status absent, mask1 stays -1, so the constructor receives null for status and
            // substitutes its default string "-1".
            val result = constructorRef.newInstance(honorInfoId ?: throw Util.
            missingProperty("honorInfoId", "honorInfoId", reader), status, mask1, null)
            result.sdkInfo = sdkInfo ?: result.sdkInfo
            if (mask0 != 0) {
                result.sessionStartMode = sessionStartMode
            }
            return result
        }
    }

    override fun toJson(writer: JsonWriter, value_: InfoDataRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("honorInfoId")
        stringAdapter.toJson(writer, value_.honorInfoId)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("sdkInfo")
        sdkInfoJsonAdapter.toJson(writer, value_.sdkInfo)
        writer.name("sessionStartMode")
        nullableStringAdapter.toJson(writer, value_.sessionStartMode)
        writer.endObject()
    }

    /**
     * Capacity 37 is the exact length: 21 + 15 + 1.
     */
    override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("InfoDataRequest").append(')') }
}
