/*
 * Reads and writes InterestTagsRequest with Moshi. fromJson builds the object from sdkInfo, using
 * the direct constructor when that key was present and otherwise a cached reflective defaults
 * constructor. It then assigns sessionStartMode afterwards, because that is a settable property
 * rather than a constructor parameter. toJson writes both keys in order.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InterestTagsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InterestTagsRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sdkInfo", "sessionStartMode")

    private val sdkInfoJsonAdapter: JsonAdapter<SdkInfoJson> = moshi.adapter(SdkInfoJson::class.java,
        emptySet(), "sdkInfo")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "sessionStartMode")

    @Volatile
    private var constructorRef: Constructor<InterestTagsRequest>? = null

    /**
     * Capacity 41 is the exact length of GeneratedJsonAdapter(InterestTagsRequest).
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("InterestTagsRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): InterestTagsRequest {
        var sdkInfo: SdkInfoJson? = null
        // Tracks whether the key appeared at all, so an absent key leaves the constructed value
        // untouched while an explicit null still overwrites it.
        var setSessionStartMode = false
        var sessionStartMode: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            0 -> {
              // A JSON null for sdkInfo throws rather than falling back to the default.
              sdkInfo = sdkInfoJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sdkInfo",
                  "sdkInfo", reader)
              mask0 = mask0 and 0xFFFFFFFE.toInt()
            }
            1 -> {
              sessionStartMode = nullableStringAdapter.fromJson(reader)
              setSessionStartMode = true
            }
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        // Bit 0 is cleared only when sdkInfo was read, so 0xFFFFFFFE means it is present. An
        // absent sdkInfo keeps -1, and the defaults constructor receives that mask so it supplies
        // the default SdkInfoJson.
        val result = if (mask0 == 0xFFFFFFFE.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            InterestTagsRequest(
                sdkInfo = sdkInfo!!
            )
        } else {
            // Looked up once and cached in constructorRef for later calls.
            val localConstructor = this.constructorRef ?: InterestTagsRequest::class.java.getDeclaredConstructor(
                SdkInfoJson::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it }
      localConstructor.newInstance(
      sdkInfo,
      mask0,
      null,
      )
        }
      if (setSessionStartMode) {
      result.sessionStartMode = sessionStartMode
      }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: InterestTagsRequest?) {
        if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sdkInfo")
        sdkInfoJsonAdapter.toJson(writer, value_.sdkInfo)
        writer.name("sessionStartMode")
        nullableStringAdapter.toJson(writer, value_.sessionStartMode)
        writer.endObject()
    }
}
