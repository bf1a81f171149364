/*
 * Moshi adapter for H5Param. fromJson walks the object once, storing appName and deepLink by their
 * options index and skipping other keys. It then builds the result directly, since neither field
 * has a default.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused", "UNCHECKED_CAST", "UnsafeCast", "RedundantVisibilityModifier", "DEPRECATION", "USELESS_CAST", "REDUNDANT_PROJECTION", "PlatformExtensions")
class H5ParamJsonAdapter(moshi: Moshi) : JsonAdapter<H5Param>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "appName",
            "deepLink")

    /**
     * Serves both fields, since both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
          moshi.adapter<String?>(String::class.java, emptySet(), "appName")

    public override fun fromJson(reader: JsonReader): H5Param {
        var appName: String? = null
        var deepLink: String? = null
            reader.beginObject()
            while (reader.hasNext()) {
              // A repeated key overwrites the earlier value, so the last occurrence wins.
              when (reader.selectName(this.options)) {
                0 -> {
                    appName = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    deepLink = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
          reader.skipName()
                    reader.skipValue()
                }
              }
            }
            reader.endObject()
        // Absent keys leave their locals null; for example, {"appName":"x"} gives deepLink null.
        return H5Param(
            appName = appName,
            deepLink = deepLink
        )
  }

  public override fun toJson(writer: JsonWriter, H5Param: H5Param?) {
    // Throws instead of writing null; wrap the adapter with nullSafe() to allow null values.
    if (H5Param == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
        writer.name("appName")
        this.nullableStringAdapter.toJson(writer, H5Param.appName)
        writer.name("deepLink")
        this.nullableStringAdapter.toJson(writer, H5Param.deepLink)
    writer.endObject()
  }

  public override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(H5Param)") }
}
