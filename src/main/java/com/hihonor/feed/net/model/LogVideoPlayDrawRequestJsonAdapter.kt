/*
 * Converts LogVideoPlayDrawRequest to and from JSON with Moshi, handing each field to a delegate
 * adapter built once from the given Moshi instance. fromJson reads the five known keys into locals
 * and records in a bit mask which defaultable constructor parameters arrived. It then builds the
 * object with the plain constructor, or with a cached reflective constructor that applies defaults
 * for missing ones. sdkInfo and sessionStartMode are not constructor parameters, so they are
 * assigned on the built object afterwards. toJson always writes all five keys in a fixed order.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LogVideoPlayDrawRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LogVideoPlayDrawRequest>() {
  /**
   * selectName returns the index of the key in this list, so the order here must match the
   * numbered branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("osVersion", "actions",
      "machineType", "sdkInfo", "sessionStartMode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "osVersion")

  private val listOfLogVideoPlayDrawJsonAdapter:
      JsonAdapter<List<LogVideoPlayDrawJson>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      LogVideoPlayDrawJson::class.java), emptySet(), "actions")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "machineType")

  private val sdkInfoJsonAdapter: JsonAdapter<SdkInfoJson> = moshi.adapter(SdkInfoJson::class.java,
      emptySet(), "sdkInfo")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "sessionStartMode")

  /**
   * Cached so the reflective lookup runs once; a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<LogVideoPlayDrawRequest>? = null

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("LogVideoPlayDrawRequest").append(')') }

  public override fun fromJson(reader: JsonReader): LogVideoPlayDrawRequest {
    var osVersion: String? = null
    var actions: List<LogVideoPlayDrawJson>? = null
    var machineType: Int? = null
    // All bits start set, meaning "use the default"; bit 0 is cleared when osVersion arrives and
    // bit 2 when machineType does.
    var mask0 = -1
    var sdkInfo: SdkInfoJson? = null
    var sessionStartMode: String? = null
    // Separates an explicit null from an absent key, so an absent sessionStartMode leaves the
    // object's own value untouched.
    var sessionStartModeSet: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // osVersion of type String cannot be nullable
          osVersion = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("osVersion", "osVersion", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // actions of type List<LogVideoPlayDrawJson> cannot be nullable
          actions = listOfLogVideoPlayDrawJsonAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("actions", "actions", reader)
        }
        2 -> {
          machineType = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // sdkInfo of type SdkInfoJson cannot be nullable
          sdkInfo = sdkInfoJsonAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("sdkInfo", "sdkInfo", reader)
        }
        4 -> {
          sessionStartMode = nullableStringAdapter.fromJson(reader)
          sessionStartModeSet = true
        }
        -1 -> {
          // Unknown name, skip
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFFA has only bits 0 and 2 cleared, so both defaultable fields were read and no
    // default is needed; with only machineType present the mask is 0xFFFFFFFB and the reflective
    // path fills in osVersion.
    val result: LogVideoPlayDrawRequest = if (mask0 == 0xFFFFFFFA.toInt()) {
      LogVideoPlayDrawRequest(
        osVersion = osVersion ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String"),
        actions = actions ?: throw Util.missingProperty("actions", "actions", reader),
        machineType = machineType
      )
    } else {
      // This constructor takes the three properties, the int mask and a marker argument, passed as
      // null below.
      val localConstructor: Constructor<LogVideoPlayDrawRequest> =
          this.constructorRef ?: LogVideoPlayDrawRequest::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, Integer::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          osVersion,
          actions ?: throw Util.missingProperty("actions", "actions", reader),
          machineType,
          mask0,
          null
      )
    }
    // A missing sdkInfo key keeps whatever value the new object already holds.
    result.sdkInfo = sdkInfo ?: result.sdkInfo
    if (sessionStartModeSet) {
      result.sessionStartMode = sessionStartMode
    }
    return result
  }

  public override fun toJson(writer: JsonWriter, value_: LogVideoPlayDrawRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("osVersion")
    stringAdapter.toJson(writer, value_.osVersion)
    writer.name("actions")
    listOfLogVideoPlayDrawJsonAdapter.toJson(writer, value_.actions)
    writer.name("machineType")
    nullableIntAdapter.toJson(writer, value_.machineType)
    writer.name("sdkInfo")
    sdkInfoJsonAdapter.toJson(writer, value_.sdkInfo)
    writer.name("sessionStartMode")
    nullableStringAdapter.toJson(writer, value_.sessionStartMode)
    writer.endObject()
  }
}
