/*
 * Moshi JSON adapter for AppReport that reads and writes its two string fields, keeping a bit mask
 * of which keys were present so that absent ones can fall back to constructor defaults.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AppReportJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppReport>() {
  private val options: JsonReader.Options = JsonReader.Options.of("channelInfo", "extraJson")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "channelInfo")

  @Volatile
  private var constructorRef: Constructor<AppReport>? = null

  override fun fromJson(reader: JsonReader): AppReport {
    var channelInfo: String? = null
    var extraJson: String? = null
    // All bits start set; reading channelInfo clears bit 0 and reading extraJson clears bit 1,
    // even when the JSON value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          channelInfo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          extraJson = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This equals 0xfffffffc only when both keys were seen, so the plain constructor is enough;
    // e.g. JSON with only channelInfo leaves 0xfffffffe, with bit 1 still set, and goes through
    // the default-argument constructor below so that extraJson takes its default.
    if (mask0 == 0xfffffffc.toInt()) {
      return AppReport(
        channelInfo = channelInfo,
        extraJson = extraJson
      )
    }
    // The synthetic constructor is looked up once and cached in the volatile field; threads racing
    // here only repeat the lookup.
    val localConstructor: Constructor<AppReport> = this.constructorRef ?:
        AppReport::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it }
    return localConstructor.newInstance(
        channelInfo,
        extraJson,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: AppReport?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channelInfo")
    nullableStringAdapter.toJson(writer, value_.channelInfo)
    writer.name("extraJson")
    nullableStringAdapter.toJson(writer, value_.extraJson)
    writer.endObject()
  }

  /**
   * 31 is the exact length of "GeneratedJsonAdapter(AppReport)".
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("AppReport").append(')')
  }
}
