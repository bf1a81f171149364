/*
 * Converts between JSON objects and LogVideoPlayRequest values through Moshi. It covers the three
 * constructor parameters and also sdkInfo and sessionStartMode, which are assigned on the built
 * object. fromJson reads keys into locals and tracks the supplied defaulted parameters in a bit
 * mask. It then constructs the request directly or through a cached reflective defaults
 * constructor, and overwrites the two extra properties only when the JSON supplied them. toJson
 * writes all five in a fixed order.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LogVideoPlayRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LogVideoPlayRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("osVersion", "actions",
      "machineType", "sdkInfo", "sessionStartMode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "osVersion")

  private val listOfLogVideoPlayJsonAdapter: JsonAdapter<List<LogVideoPlayJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LogVideoPlayJson::class.java),
      emptySet(), "actions")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "machineType")

  private val sdkInfoJsonAdapter: JsonAdapter<SdkInfoJson> =
      moshi.adapter(SdkInfoJson::class.java, emptySet(), "sdkInfo")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "sessionStartMode")

  @Volatile
  private var constructorRef: Constructor<LogVideoPlayRequest>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("LogVideoPlayRequest").append(')') }

  override fun fromJson(reader: JsonReader): LogVideoPlayRequest {
    var osVersion: String? = null
    var actions: List<LogVideoPlayJson>? = null
    var machineType: Int? = null
    // Bit 0 stands for osVersion and bit 2 for machineType. Bit 1, for actions, is never cleared
    // because actions has no default and must be present.
    var mask0 = -1
    var sdkInfo: SdkInfoJson? = null
    var sessionStartMode: String? = null
    // Needed because null is a valid value for this key: the flag tells an explicit
    // "sessionStartMode": null apart from an absent key.
    var sessionStartMode_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null is rejected because osVersion is non-null; an absent key is allowed
          // and falls back to Build.VERSION.RELEASE.
          osVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("osVersion",
              "osVersion", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> actions = listOfLogVideoPlayJsonAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("actions", "actions", reader)
        2 -> {
          machineType = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> sdkInfo = sdkInfoJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sdkInfo",
            "sdkInfo", reader)
        4 -> {
          sessionStartMode = nullableStringAdapter.fromJson(reader)
          sessionStartMode_set = true
        }
      }
    }
    reader.endObject()
    // 0xfffffffa means bits 0 and 2 are clear, so osVersion and machineType both appeared and
    // osVersion holds a non-null value, which makes the cast hold. Example: JSON with only actions
    // leaves mask0 at -1 and takes the reflective path.
    val result: LogVideoPlayRequest = if (mask0 == 0xfffffffa.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      LogVideoPlayRequest(osVersion as String, actions ?: throw Util.missingProperty("actions",
          "actions", reader), machineType)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<LogVideoPlayRequest> = this.constructorRef ?:
          LogVideoPlayRequest::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // With mask0 at -1, the null osVersion and null machineType passed here are replaced by
      // their declared defaults, Build.VERSION.RELEASE and null.
      localConstructor.newInstance(
          osVersion,
          actions ?: throw Util.missingProperty("actions", "actions", reader),
          machineType,
          mask0,
          null
      )
    }
    // An absent sdkInfo keeps the value the constructed object already holds; an explicit null has
    // already thrown while the keys were read.
    result.sdkInfo = sdkInfo ?: result.sdkInfo
    // Assigned only when the key appeared, so an explicit null overwrites the initial value while
    // an absent key keeps it.
    if (sessionStartMode_set) {
      result.sessionStartMode = sessionStartMode
    }
    return result
  }

  /**
   * Emits the two properties set outside the constructor along with the other three, so fromJson
   * restores them when it reads this output back.
   */
  override fun toJson(writer: JsonWriter, value_: LogVideoPlayRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("osVersion")
    stringAdapter.toJson(writer, value_.osVersion)
    writer.name("actions")
    listOfLogVideoPlayJsonAdapter.toJson(writer, value_.actions)
    writer.name("machineType")
    nullableIntAdapter.toJson(writer, value_.machineType)
    writer.name("sdkInfo")
    sdkInfoJsonAdapter.toJson(writer, value_.sdkInfo)
    writer.name("sessionStartMode")
    nullableStringAdapter.toJson(writer, value_.sessionStartMode)
    writer.endObject()
  }
}
