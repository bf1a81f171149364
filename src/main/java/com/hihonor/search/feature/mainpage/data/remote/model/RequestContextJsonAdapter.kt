/*
 * Converts a RequestContext to and from a JSON object with the keys cityCode, hasInstallerSdk and
 * honorMarketInstalled, using one Moshi adapter per value. fromJson clears one bit of a mask for
 * each key it reads. If all three keys were read, it calls the plain constructor. Otherwise it
 * reflectively calls Kotlin's synthetic default-arguments constructor with that mask, so the class
 * defaults fill the missing keys. toJson always writes all three keys.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [RequestContext].
 */
class RequestContextJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RequestContext>() {
  /**
   * The index of each name here is the branch number that selectName returns in fromJson, so the
   * order must stay in step with the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cityCode",
      "hasInstallerSdk", "honorMarketInstalled")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "cityCode")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "hasInstallerSdk")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "honorMarketInstalled")

  @Volatile
  private var constructorRef: Constructor<RequestContext>? = null

  override fun toString(): String = "GeneratedJsonAdapter(RequestContext)"

  override fun fromJson(reader: JsonReader): RequestContext {
    var cityCode: String? = null
    var hasInstallerSdk: Int = 0
    var honorMarketInstalled: Int? = null
    // Starts with all bits set. Reading cityCode clears bit 0, hasInstallerSdk clears bit 1 and
    // honorMarketInstalled clears bit 2. A set bit tells the defaults constructor to use that
    // parameter's default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          cityCode = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          // An explicit JSON null for this non-null Int fails with an error that names the field
          // and reader path. A missing key is not an error; the default is used instead.
          hasInstallerSdk = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasInstallerSdk",
              "hasInstallerSdk", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          honorMarketInstalled = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only equals 0xfffffff8 when the low three bits are all cleared. For example, an object
    // holding only cityCode ends with mask 0xfffffffe and takes the reflective branch.
    return if (mask == 0xfffffff8.toInt()) {
      RequestContext(
        cityCode = cityCode,
        hasInstallerSdk = hasInstallerSdk,
        honorMarketInstalled = honorMarketInstalled
      )
    } else {
      // The lookup is cached after the first use. Two threads racing here can each look it up, but
      // both store an equivalent constructor.
      val localConstructor: Constructor<RequestContext> = this.constructorRef ?:
          RequestContext::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The locals of missing keys are passed only to fill their slots, because the constructor
      // replaces them where the mask bit is set. The trailing null fills the marker parameter.
      localConstructor.newInstance(
      cityCode,
      hasInstallerSdk,
      honorMarketInstalled,
      mask,
      null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RequestContext?) {
    // Writing a null RequestContext is rejected here, so callers must use a null-safe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cityCode")
    nullableStringAdapter.toJson(writer, value_.cityCode)
    writer.name("hasInstallerSdk")
    intAdapter.toJson(writer, value_.hasInstallerSdk)
    writer.name("honorMarketInstalled")
    nullableIntAdapter.toJson(writer, value_.honorMarketInstalled)
    writer.endObject()
  }
}
