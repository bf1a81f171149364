/*
 * Converts H5ParamLinkModel to and from a JSON object with the keys appName and deepLink. Both
 * fields share one nullable String adapter taken from the Moshi instance. Reading matches key
 * names against a prebuilt options table, and writing emits both keys in a fixed order.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class H5ParamLinkModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<H5ParamLinkModel>() {
  /**
   * Key indexes here must match the when branches in fromJson: appName is 0 and deepLink is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appName", "deepLink")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "appName")

  public override fun fromJson(reader: JsonReader): H5ParamLinkModel {
    reader.beginObject()
    var appName: String? = null
    var appName_set: Boolean = false
    var deepLink: String? = null
    var deepLink_set: Boolean = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          appName = nullableStringAdapter.fromJson(reader)
          appName_set = true
        }
        1 -> {
          deepLink = nullableStringAdapter.fromJson(reader)
          deepLink_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields are assigned only for keys that appeared, so a missing key keeps the default null.
    // With a duplicate key, the last value read wins.
    return H5ParamLinkModel().apply {
      if (appName_set) {
        this.appName = appName
      }
      if (deepLink_set) {
        this.deepLink = deepLink
      }
    }
  }

  public override fun toJson(writer: JsonWriter, value_: H5ParamLinkModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appName")
    nullableStringAdapter.toJson(writer, value_.appName)
    writer.name("deepLink")
    nullableStringAdapter.toJson(writer, value_.deepLink)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("H5ParamLinkModel").append(')')
  }
}
