/*
 * Moshi adapter for FeatureJson that matches three keys by index, reads each into a local and
 * builds the object once the closing brace is consumed. No constructor parameter has a default, so
 * no presence mask or reflection is used, and any missing key yields null. toJson writes the three
 * names in declaration order.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused", "UNCHECKED_CAST", "UnsafeCast", "RedundantVisibilityModifier", "DEPRECATION", "USELESS_CAST", "REDUNDANT_PROJECTION", "PlatformExtensions")
class FeatureJsonJsonAdapter(moshi: Moshi) : JsonAdapter<FeatureJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "categoryDrawId",
            "categoryDrawVersion",
            "embededH5")

    /**
     * One String adapter serves both categoryDrawId and embededH5.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
          moshi.adapter<String?>(String::class.java, emptySet(), "categoryDrawId")

    /**
     * The boxed Long type lets categoryDrawVersion hold null when the JSON value is null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
          moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "categoryDrawVersion")

    public override fun fromJson(reader: JsonReader): FeatureJson {
        var categoryDrawId: String? = null
        var categoryDrawVersion: Long? = null
        var embededH5: String? = null
            reader.beginObject()
            while (reader.hasNext()) {
              // selectName returns the index in options, or -1 for a name not listed there.
              when (reader.selectName(this.options)) {
                0 -> {
                    categoryDrawId = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    categoryDrawVersion = nullableLongAdapter.fromJson(reader)
                }
                2 -> {
                    embededH5 = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
          reader.skipName()
                    reader.skipValue()
                }
              }
            }
            // endObject must follow the loop so the reader is positioned after this object for its
            // caller.
            reader.endObject()
        return FeatureJson(
            categoryDrawId = categoryDrawId,
            categoryDrawVersion = categoryDrawVersion,
            embededH5 = embededH5
        )
  }

  public override fun toJson(writer: JsonWriter, FeatureJson: FeatureJson?) {
    if (FeatureJson == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
        writer.name("categoryDrawId")
        this.nullableStringAdapter.toJson(writer, FeatureJson.categoryDrawId)
        writer.name("categoryDrawVersion")
        this.nullableLongAdapter.toJson(writer, FeatureJson.categoryDrawVersion)
        writer.name("embededH5")
        this.nullableStringAdapter.toJson(writer, FeatureJson.embededH5)
    writer.endObject()
  }

  public override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(FeatureJson)") }
}
