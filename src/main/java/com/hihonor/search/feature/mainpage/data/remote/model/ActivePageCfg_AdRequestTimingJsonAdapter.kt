/*
 * Moshi adapter for ActivePageCfg.AdRequestTiming, which holds a nullable Int percentage and a
 * String type. Reading records in a mask which of the two names appeared. When both did it uses
 * the direct constructor; otherwise a cached reflective default-arguments constructor fills the
 * absent ones with defaults. Writing emits both names.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class ActivePageCfg_AdRequestTimingJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ActivePageCfg.AdRequestTiming>() {
  private val options: JsonReader.Options = JsonReader.Options.of("percentage", "type")

  /**
   * The boxed Integer type lets percentage hold a JSON null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "percentage")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "type")

  @Volatile
  private var constructorRef: Constructor<ActivePageCfg.AdRequestTiming>? = null

  @OptIn(ExperimentalStdlibApi::class)
  override fun fromJson(reader: JsonReader): ActivePageCfg.AdRequestTiming? {
    var percentage: Int? = null
    var type: String? = null
    // A set bit marks a property that was not read and keeps its default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          percentage = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The whole unknown value is skipped so the loop stays in step.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With only type present the mask is 0xfffffffd, so bit 0 stays set and percentage takes its
    // declared default; an empty object keeps -1 and defaults both.
    if (mask0 == 0xfffffffc.toInt()) {
      return ActivePageCfg.AdRequestTiming(
          percentage = percentage,
          type = type
      )
    } else {
      // Some properties are missing, use the default-arguments constructor.
      val localConstructor: Constructor<ActivePageCfg.AdRequestTiming> = this.constructorRef ?:
          ActivePageCfg.AdRequestTiming::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The two values, then the mask, then null for the marker parameter.
      return localConstructor.newInstance(
          percentage,
          type,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ActivePageCfg.AdRequestTiming?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("percentage")
    nullableIntAdapter.toJson(writer, value_.percentage)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  /**
   * 51 is the exact length: 21 + 29 + 1.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("ActivePageCfg.AdRequestTiming").append(')') }
}
